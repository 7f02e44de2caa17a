/*
 * Reacts to one redeem result. Loading, null and other results do nothing. A success shows the
 * checkout message, while an error shows a dedicated message for "QR_EXPIRED" or else the error
 * text itself. Both success and error set redeemResult back to null, so the same result is not
 * shown twice.
 */
package app.rewards2

import app.core.ErrorResult
import app.core.Loading
import app.core.Result
import app.core.SuccessResult
import app.ui.base.showMessage
import app.ui.extensions.showError
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.rewards.RedeemQrFragment

class RedeemQrEventHandler(
    private val event: Result<*>?,
    private val fragment: RedeemQrFragment
) {

    fun handle() {
        when (event) {

            Loading -> Unit

            is SuccessResult<*> -> {
                val msg = fragment.getString(R.string.redeem_points_checkout)
                fragment.showMessage(msg)
                fragment.viewModel.mutableQrState.value = null
            }

            is ErrorResult -> {
                // Only this exact code gets the localized text, and every other message is passed
                // through unchanged.
                when (event.message) {

                    "QR_EXPIRED" ->
                        fragment.showMessage(
                            fragment.getString(R.string.redeem_points_qr_lost)
                        )

                    else ->
                        fragment.showError(event.message)
                }

                fragment.viewModel.mutableQrState.value = null
            }

            else -> Unit
        }
    }
}
