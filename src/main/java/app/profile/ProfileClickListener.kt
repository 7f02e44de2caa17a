/*
 * Serves as one click handler for several profile-screen rows, with the action chosen by the
 * integer id fixed at construction. Ids 0 to 9 map to back navigation, a password dialog,
 * view-model calls, in-app web pages or navigation destinations. Any other id opens order history.
 */
package app.profile

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment
import com.valtanix.myrealme.ui.webview.WebViewActivity
import kotlinx.coroutines.launch

class ProfileClickListener(
    private val f: ProfileFragment,
    private val id: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> {
                val navController = f.findNavController()
                // popBackStack returns false when there is nothing to pop; in that case home is
                // opened instead.
                if (!navController.popBackStack()) {
                    navController.navigate(R.id.navigation_home)
                }
            }
            1 -> {
                val fm = f.childFragmentManager
                // DialogFragment.show commits a transaction, which fails after state is saved. The
                // tag lookup stops a double tap from stacking two dialogs.
                if (!fm.isStateSaved && !fm.isDestroyed && fm.findFragmentByTag("ChangePasswordDialog") == null) {
                    ChangePasswordFragment().show(fm, "ChangePasswordDialog")
                }
            }
            2 -> {
                val vm = f.viewModel
                // Runs in the view model's scope rather than the fragment's, so the call keeps
                // running if the fragment is destroyed mid-call.
                vm.viewModelScope.launch {
                    vm.togglePushNotifications()
                }
            }
            3 -> {
                f.findNavController().navigate(R.id.navigation_notifications)
            }
            4 -> {
                val vm = f.viewModel
                vm.viewModelScope.launch {
                    vm.refreshAuthState()
                }
            }
            5 -> {
                // Opens the page in the in-app web view, titled with a localized string.
                WebViewActivity.open(
                    f.requireContext(),
                    "https://support.community.example/delete-my-account",
                    f.getString(R.string.delete_account),
                )
            }
            6 -> {
                WebViewActivity.open(f.requireContext(), "https://www.brand.example/pk/support", f.getString(R.string.support))
            }
            7 -> {
                f.findNavController().navigate(R.id.navigation_notification_settings)
            }
            8 -> {
                f.findNavController().navigate(R.id.navigation_notification_settings)
            }
            9 -> {
                f.findNavController().navigate(R.id.navigation_language)
            }
            else -> {
                // Any id outside 0 to 9, for example 10, lands here.
                f.findNavController().navigate(R.id.navigation_order_history)
            }
        }
    }
}
