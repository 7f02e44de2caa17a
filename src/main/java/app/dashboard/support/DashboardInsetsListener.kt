/*
 * Fits the dashboard to the system bars and reacts to an activity result. The status-bar height
 * becomes the fragment container's top padding, and the navigation-bar height becomes the bottom
 * nav's bottom padding. A result of either value starts token registration in the view model's
 * scope.
 */
package app.dashboard.support

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import com.valtanix.myrealme.ui.dashboard.DashboardActivity
import kotlinx.coroutines.launch

/**
 * Window-insets listener that pads the fragment container by the status bar
 * (top) and the bottom navigation by the navigation bar (bottom), plus an
 * activity-result callback that launches a [NotificationLoadTask] on the
 * activity's notification view model.
 */
internal class DashboardInsetsListener(
    private val activity: DashboardActivity
) : ActivityResultCallback<Boolean>, OnApplyWindowInsetsListener {
    
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        
        // Adjust fragment container for status bar
        val container = activity.binding!!.fragmentContainer
        // setPadding replaces the value instead of adding to it, so repeated inset dispatches do
        // not pile up. For example, a 63 px status bar gives a top padding of exactly 63. binding
        // must be non-null by now or the !! throws.
        container.setPadding(
            container.paddingLeft,
            statusBars.top,
            container.paddingRight,
            container.paddingBottom
        )
        
        // Adjust bottom navigation for navigation bar
        val bottomNav = activity.binding!!.bottomNav
        bottomNav.setPadding(
            bottomNav.paddingLeft,
            bottomNav.paddingTop,
            bottomNav.paddingRight,
            navigationBars.bottom
        )
        
        // The insets are returned unconsumed, so the view's children still receive them.
        return insets
    }
    
    override fun onActivityResult(value: Boolean) {
        // The task runs whatever the result is
        val viewModel = activity.dashboardViewModel
        // Runs in viewModelScope, so the registration is cancelled if the view model is cleared
        // first.
        viewModel.viewModelScope.launch {
            NotificationLoadTask(viewModel).load()
        }
    }
}
