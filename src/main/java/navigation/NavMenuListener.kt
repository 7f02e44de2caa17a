/*
 * Handles a menu selection by building NavOptions and navigating the NavController held in target.
 * It reports success only when the destination reached matches the item. The same object also
 * serves as a SyncGuard.Executable, where type chooses how target is cast and what runs. Both
 * entry points read only the constructor fields, so target must match whichever entry point the
 * caller uses.
 */
package navigation

import E2.MenuItemSelectedListener
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import com.google.android.datatransport.runtime.k_2
import com.google.android.gms.internal.mlkit_vision_barcode.E5_2
import com.google.android.gms.internal.mlkit_vision_barcode.v5_2
import com.google.android.gms.internal.mlkit_vision_barcode.w5_2
import t0.NavController
import t0.NavDestination
import t0.NavGraph
import t0.NavGraphDrawer
import t0.NavOptions
import y1.ActiveContextScheduler
import y1.TaskHolder
import z1.SyncGuard

/**
 * Shared callback: navigates to the destination of a selected menu item when [target] is a
 * [NavController], and runs the guarded task chosen by [type] otherwise.
 */
class NavMenuListener(val type: Int, val target: Any?) : MenuItemSelectedListener, SyncGuard.Executable {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // A target that is not a NavController throws ClassCastException here. The controller must
        // also have a current destination with a parent graph, or the !! assertions throw.
        val navController = target as NavController
        val currentDestination: NavDestination = navController.currentDestination!!
        val parent: NavGraph = currentDestination.parent!!
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // NavGraphDrawer destinations use the anim resources, all others the animator resources
        if (parent.findNode(item.itemId, parent, null, false) is NavGraphDrawer) {
            enterAnim = 2130772012
            exitAnim = 2130772013
            popEnterAnim = 2130772014
            popExitAnim = 2130772015
        } else {
            enterAnim = 2130837538
            exitAnim = 2130837539
            popEnterAnim = 2130837540
            popExitAnim = 2130837541
        }
        val popUpTo: Int
        val saveState: Boolean
        // Items whose order has the CATEGORY_SECONDARY bits clear pop up to the id that w5_2.a
        // derives from the graph and save state. Secondary items get -1 and no state saving.
        if (item.order and Menu.CATEGORY_SECONDARY == 0) {
            popUpTo = w5_2.a(navController.graph).id
            saveState = true
        } else {
            popUpTo = -1
            saveState = false
        }
        val options = NavOptions(true, true, popUpTo, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim)
        return try {
            navController.navigate(item.itemId, null, options)
// Return true only if the destination we've navigated to matches the MenuItem
            val destination = navController.currentDestination
            destination != null && E5_2.a(item.itemId, destination)
        } catch (e: IllegalArgumentException) {
            Log.i(
                "NavigationUI", "Ignoring onNavDestinationSelected for MenuItem "
                        + v5_2.a(navController.context, item.itemId)
                        + " as it cannot be found from the current destination "
                        + navController.currentDestination, e
            )
            false
        }
    }

    override fun execute(): Any? {
        // Type 1 resets the holder's store, types 2 and 3 return c() and a() from their targets,
        // and any other value reschedules every active context.
        when (type) {
            1 -> {
                (target as TaskHolder).store.reset()
                return null
            }
            2 -> return (target as com.google.android.datatransport.runtime.scheduling.persistence.c_2).c()
            3 -> return (target as com.google.android.datatransport.runtime.scheduling.persistence.d_2).a()
            else -> {
                val scheduler = target as ActiveContextScheduler
                for (transportContext: k_2 in scheduler.eventStore.loadActiveContexts()) {
                    // Each loaded context is scheduled with 1 as the second argument. An empty
                    // list schedules nothing.
                    scheduler.scheduler.schedule(transportContext, 1)
                }
                return null
            }
        }
    }
}
