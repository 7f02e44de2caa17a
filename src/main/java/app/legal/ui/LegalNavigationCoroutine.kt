/*
 * Reacts to a legal event by leaving the acceptance screen for the next one.
 */
package app.legal.ui

import android.content.Intent
import app.notification.NotificationIntents
import com.valtanix.myrealme.ui.auth.AuthActivity
import com.valtanix.myrealme.ui.dashboard.DashboardActivity
import com.valtanix.myrealme.ui.legal.LegalAcceptanceActivity

class LegalNavigationCoroutine(
    private val value: LegalEvent,
    private val activity: LegalAcceptanceActivity
) {

    fun run() {
        when (value) {
            LegalEvent.NavigateNext -> {
                val nextIntent: Intent =
                    if (activity.viewModel.uiStateFlow.value.isLoggedIn) {
                        Intent(activity, DashboardActivity::class.java)
                    } else {
                        Intent(activity, AuthActivity::class.java)
                    }

                // Notification data from the launching intent is carried onto the next intent
                // before it starts, so it is not lost across the hop.
                NotificationIntents.copyIntentData(activity.intent, nextIntent)

                activity.startActivity(nextIntent)
                // Finishing removes the acceptance screen from the back stack, so Back cannot
                // return to it.
                activity.finish()
            }
        }
    }
}
