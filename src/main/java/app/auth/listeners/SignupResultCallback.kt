/*
 * Handles two kinds of activity result for the signup fragment, chosen by the index given at
 * construction: index 0 takes a permission answer and opens the QR scanner, and any other index
 * takes the scanner's own result.
 */
package app.auth.listeners

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.auth.SignupFragment
import com.valtanix.myrealme.ui.scanner.QrScannerActivity

class SignupResultCallback(
    private val fragment: SignupFragment,
    private val index: Int
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(output: Any?) {
        when (index) {

            0 -> {
                // The launcher for index 0 must deliver a Boolean result, or this cast throws.
                val isGranted = output as Boolean
                if (isGranted) {
                    val intent = Intent(fragment.requireContext(), QrScannerActivity::class.java)
                    fragment.resultLauncher.launch(intent)
                } else {
                    fragment.showMessage(fragment.getString(R.string.camera_permission_denied))
                }
            }

            else -> {
                // QR Scanner result
                val result = output as ActivityResult
                // A cancelled scan, or any other non-OK result, is ignored without a message.
                if (result.resultCode == Activity.RESULT_OK) {
                    val promoterId = result.data?.getStringExtra("extra_promoter_id")

                    // A missing or blank ID returns silently. Otherwise the ID is trimmed before
                    // it is stored, so " AB12 " becomes "AB12".
                    if (promoterId.isNullOrBlank()) {
                        return
                    }

                    val vm: LoginViewModel = fragment.viewModel
                    vm.lastError = promoterId.trim().takeIf { it.isNotEmpty() }
                    fragment.updateSubmitButton()
                    fragment.showMessage(fragment.getString(R.string.promoter_id_scanned))
                }
            }
        }
    }
}
