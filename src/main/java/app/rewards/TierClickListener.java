/*
 * Click handler for the tier membership screen whose behaviour comes from the action code given at
 * construction. Code 0 calls o() on what B5_2.a returns for the fragment, and any other value
 * opens the read-more page.
 */
package app.rewards;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import com.valtanix.myrealme.R;
import com.valtanix.myrealme.ui.dashboard.profile.tier.IxviFenFragment;
import com.valtanix.myrealme.ui.webview.WebViewActivity;

import ixvifen.IxviFenUiState;

public final class TierClickListener implements View.OnClickListener {
    public final int action;
    public final IxviFenFragment fragment;

    public TierClickListener(IxviFenFragment ixviFenFragment, int i) {
        this.action = i;
        this.fragment = ixviFenFragment;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NavHostFragment.findNavController(this.fragment).popBackStack();
                return;
            default:
                IxviFenFragment ixviFenFragment = this.fragment;
                // Reads the URL from the current view model state at click time, not from the
                // moment the listener was made.
                String str = ((IxviFenUiState) ((TierViewModel) ixviFenFragment.getViewModelDelegate()).getState().getValue()).readMoreUrl;
                // With no URL the click does nothing.
                if (str != null) {
                    int i = WebViewActivity.classMarker;
                    WebViewActivity.open(ixviFenFragment.requireContext(), str, ixviFenFragment.getString(R.string.screen_title_rewards));
                    return;
                }
                return;
        }
    }
}
