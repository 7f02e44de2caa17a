/*
 * Turns each UiEvent from the auth flow into an action on the activity: starting the dashboard,
 * moving within the navigation graph, going back, or showing a toast or error dialog. Graph moves
 * look up the NavHostFragment by R.id.nav_host_fragment on every event, so the cast fails if that
 * container is absent.
 */
package app.auth.listeners

import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import base.showErrorDialog
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.auth.AuthActivity
import com.valtanix.myrealme.ui.dashboard.DashboardActivity
import app.notification.NotificationIntents.copyIntentData

class AuthNavigationJob(val activity: AuthActivity) {

    fun handle(event: UiEvent) {
        when (event) {
            NavigateToDashboard -> {
                val i = Intent(activity, DashboardActivity::class.java)
                // The launching intent is passed through copyIntentData into the new one, and
                // finish keeps back from returning to the auth screen.
                copyIntentData(activity.intent, i)
                activity.startActivity(i)
                activity.finish()
            }

            NavigateToLogin -> (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .navController
                .navigate(R.id.loginFragment)

            Back -> activity.onBackPressedDispatcher.onBackPressed()
            Submitting -> (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                .navController
                .navigate(R.id.otpFragment)
            is NavigateToForgotPassword -> {
                val navController = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
                    .navController
                // The email travels under the key forgotPasswordEmail, which the destination must
                // read by the same name.
                val args = bundleOf("forgotPasswordEmail" to event.email)
                navController.navigate(R.id.forgotPasswordFragment, args)
            }

            is ShowMessage -> Toast.makeText(
                activity,
                event.message,
                Toast.LENGTH_SHORT
            ).show()

            is ShowError ->
                activity.showErrorDialog(event.message)
        }
    }
}
