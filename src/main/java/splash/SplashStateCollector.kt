/*
 * Applies a SplashViewModel state to the splash activity: once a destination is known it starts
 * that screen, carrying the notification data of the launch intent over, and finishes. Only the
 * first destination is acted on.
 */
package splash

import android.content.Intent
import app.notification.NotificationIntents
import com.valtanix.myrealme.ui.auth.AuthActivity
import com.valtanix.myrealme.ui.dashboard.DashboardActivity
import com.valtanix.myrealme.ui.legal.LegalAcceptanceActivity
import com.valtanix.myrealme.ui.splash.SplashActivity

class SplashStateCollector(
    private val activity: SplashActivity,
    private val value: SplashState,
) {

    fun run() {
        val next = when (value) {
            SplashState.Loading -> return
            SplashState.LegalAcceptance -> LegalAcceptanceActivity::class.java
            SplashState.SignIn -> AuthActivity::class.java
            SplashState.Dashboard -> DashboardActivity::class.java
        }
        if (!activity.startPending) return
        activity.startPending = false
        val intent = Intent(activity, next)
        NotificationIntents.copyIntentData(activity.intent, intent)
        activity.startActivity(intent)
        activity.finish()
    }
}
