/*
 * Restyles the system bars and shows or hides the bottom navigation on every destination change,
 * then retries a pending notification. Bar colors and icon appearance all follow one flag: whether
 * the bottom nav has a selected item. Visibility follows a fixed set of destination ids.
 */
package app.dashboard.support

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.DashboardActivity

/**
 * Owns the system-bar styling (colors and light appearance depend on whether
 * a bottom-nav item is selected) and hides the bottom nav on the listed
 * destinations. Also hands a pending notification to the activity while it
 * is not handled yet.
 */
internal class DashboardNavListener(
    private val activity: DashboardActivity
) : NavController.OnDestinationChangedListener {
    
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination, arguments: android.os.Bundle?
    ) {
        val binding = activity.binding!!
        
        // Bar colors depend on whether a bottom-nav item is selected
        val isDashboard = binding.bottomNav.selectedItemId != 0
        val window = activity.window
        // Both colors are read again from resources on every destination change.
        val statusBarColor = activity.getColor(2131100486)
        val navigationBarColor = activity.getColor(2131100482)
        window.statusBarColor = statusBarColor
        // With no selected item, the navigation bar turns white, which matches the light
        // navigation-bar icons requested below.
        window.navigationBarColor = if (isDashboard) navigationBarColor else Color.WHITE
        
        // Only set navigation bar divider color on API 28+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The divider is hidden when nothing is selected and otherwise takes the status-bar
            // color.
            window.navigationBarDividerColor = if (!isDashboard) Color.TRANSPARENT else statusBarColor
        }
        
        val windowInsetsController = WindowInsetsControllerCompat(
            window,
            window.decorView
        )
        // Light status-bar appearance is requested for every destination. The navigation bar gets
        // it only when no item is selected.
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = !isDashboard
        
        // Hide bottom navigation on these destinations
        val binding2 = activity.binding!!
        // Every id not listed here shows the bottom nav, so a new full-screen destination stays
        // visible until it is added to this list.
        binding2.bottomNav.visibility = when (destination.id) {
            R.id.fragment_detail,
            R.id.fragment_benefit_detail,
            R.id.fragment_create_post,
            R.id.fragment_profile_setup,
            R.id.fragment_search,
            R.id.fragment_banner_gallery,
            R.id.fragment_notification,
            R.id.fragment_account_settings,
            R.id.fragment_privacy_security,
            R.id.fragment_help_center,
            R.id.fragment_terms_privacy,
            R.id.menu_edit_profile,
            R.id.menu_change_password,
            R.id.fragment_redeem_points,
            R.id.fragment_public_profile,
            R.id.menu_saved -> View.GONE
            else -> View.VISIBLE
        }
        
        // Process a pending notification that has not been handled yet.
        if (!activity.notificationHandled && activity.pendingNotification != null) {
            // This check repeats on each destination change. It keeps calling
            // navigateToDestination until notificationHandled is true or pendingNotification is
            // null.
            activity.navigateToDestination(controller)
        }
    }
}
