/*
 * The collectors ProfileFragment hands to collectFlow for the dashboard view model's error and
 * navigation flows. Neither suspends: an error is shown in a dialog and cleared, and a navigation
 * event (set after logout, or when a call found no session) sends the user to the sign-in screen.
 */
package app.profile

import android.content.Intent
import app.core.Result
import com.valtanix.myrealme.ui.auth.AuthActivity
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment
import kotlin.coroutines.Continuation

class CollectEventsContinuation(private val fragment: ProfileFragment, continuation: Continuation<Unit>?) :
    Function2<String?, Continuation<Unit>, Any?> {
    override fun invoke(message: String?, continuation: Continuation<Unit>): Any? {
        if (message != null) {
            fragment.showError(message)
            fragment.viewModel._errorMessageState.value = null
        }
        return Unit
    }
}

class CollectMessagesContinuation(private val fragment: ProfileFragment, continuation: Continuation<Unit>?) :
    Function2<Result.Loading?, Continuation<Unit>, Any?> {
    override fun invoke(event: Result.Loading?, continuation: Continuation<Unit>): Any? {
        if (event != null) {
            fragment.viewModel._navigationEvent.value = null
            val activity = fragment.requireActivity()
            activity.startActivity(Intent(activity, AuthActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
        }
        return Unit
    }
}
