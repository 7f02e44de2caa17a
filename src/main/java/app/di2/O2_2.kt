/*
 * Opens the screen of a notification target on a navigation controller: an event, poll or
 * product opens its detail with the target id as argument, and a lucky draw returns to the home
 * screen, where the lucky draw lives.
 */
package app.di2

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.messaging.EventTarget
import app.messaging.LuckyDrawTarget
import app.messaging.NotificationTarget
import app.messaging.PollTarget
import app.messaging.ProductTarget
import com.valtanix.myrealme.R

object O2_2 {
    @JvmStatic
    fun a(navController: NavController, target: NotificationTarget) {
        when (target) {
            is EventTarget -> navController.navigate(R.id.eventDetailFragment, bundleOf("eventId" to target.id))
            is PollTarget -> navController.navigate(R.id.pollDetailFragment, bundleOf("pollId" to target.id))
            is ProductTarget -> navController.navigate(R.id.navigation_product_detail, bundleOf("productId" to target.id))
            // Home is popped back to when it is on the back stack, and opened otherwise.
            is LuckyDrawTarget -> if (!navController.popBackStack(R.id.homeFragment, false)) {
                navController.navigate(R.id.navigation_home)
            }
        }
    }
}
