/*
 * Shows the activity's rightFrame only while the state is loading, and uses GONE otherwise so the
 * frame takes no layout space.
 */
package app.auth.listeners

import android.view.View
import com.valtanix.myrealme.ui.auth.AuthActivity

class AuthLoadingVisibilityJob(val activity: AuthActivity) {

    fun apply(state: AuthUiState) {
        activity.binding.rightFrame.visibility =
            if (state.isLoading) View.VISIBLE else View.GONE
    }
}
