/*
 * Keeps the checked item of a navigation view in step with the controller's current destination.
 * It holds the view through a weak reference so that this listener does not keep the view
 * reachable.
 */
package navigation

import E2.NavigationView
import android.view.MenuItem
import com.google.android.gms.internal.mlkit_vision_barcode.E5_2
import t0.FloatingWindow
import t0.NavController
import t0.NavDestination
import t0.OnDestinationChangedListener
import java.lang.ref.WeakReference

/**
 * Checks the menu item of the navigation view that matches the new destination and
 * unregisters itself once the view is gone.
 */
class NavMenuDestinationListener(
    val navView: WeakReference<NavigationView>,
    val navController: NavController
) : OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination) {
        val view: NavigationView? = navView.get()
        if (view == null) {
            // After removal, later destination changes no longer reach this listener.
            navController.onDestinationChangedListeners.remove(this)
            return
        }
        // Floating-window destinations leave the menu's check state as it was.
        if (destination is FloatingWindow) {
            return
        }
        val menu = view.menu
        for (h in 0 until menu.size()) {
            val item: MenuItem = menu.getItem(h)
            // Every matching item is checked. Items that do not match are never unchecked here.
            if (E5_2.a(item.itemId, destination)) {
                item.isChecked = true
            }
        }
    }
}
