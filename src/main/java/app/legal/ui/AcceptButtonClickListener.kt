/*
 * Handles clicks on three controls of the legal acceptance screen, picked by kind. Kinds 0 and 1
 * open the document viewer with a bundled text asset path and a title. Any other kind is the
 * accept action, which is gated on the agreement checkbox and then handed to the view model.
 */
package app.legal.ui

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.legal.LegalAcceptanceActivity
import com.valtanix.myrealme.ui.legal.LegalDocumentActivity

class AcceptButtonClickListener(
    private val legalActivity: LegalAcceptanceActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The same listener class serves every button, so kind must match the control it is
        // attached to, and any unexpected value falls through to accept.
        when (kind) {
            0 -> {
                // Terms and conditions document
                val title: String = legalActivity.getString(2132017422)
                val intent = Intent(legalActivity, LegalDocumentActivity::class.java)
                intent.putExtra("extra_asset_path", "legal/terms_and_conditions.txt")
                intent.putExtra("extra_title", title)
                legalActivity.startActivity(intent)
            }

            1 -> {
                // Privacy policy document
                val title: String = legalActivity.getString(2132017419)
                val intent = Intent(legalActivity, LegalDocumentActivity::class.java)
                intent.putExtra("extra_asset_path", "legal/privacy_policy.txt")
                intent.putExtra("extra_title", title)
                legalActivity.startActivity(intent)
            }

            else -> {
                // Ticking the checkbox is the precondition for accepting, so an unchecked box only
                // shows a short toast and returns without touching the view model.
                if (!legalActivity.binding.checkBox.isChecked) {
                    Toast.makeText(
                        legalActivity,
                        legalActivity.getString(R.string.legal_message_accept_required),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // Navigation does not happen here; the view model saves acceptance and later emits
                // the event that moves the screen on.
                legalActivity.viewModel.acceptLegalTerms()
            }
        }
    }
}
