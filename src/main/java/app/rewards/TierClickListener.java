/*
 * Click handler for the tier membership screen whose behaviour comes from the action code given at
 * construction. Code 0 calls o() on what B5_2.a returns for the fragment, and any other value
 * opens the read-more page.
 */
package app.rewards;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_barcode.B5_2;
import com.google.android.gms.internal.mlkit_vision_barcode.m1_2;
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
                B5_2.a(this.fragment).o();
                return;
            default:
                IxviFenFragment ixviFenFragment = this.fragment;
                // Reads the URL from the current view model state at click time, not from the
                // moment the listener was made.
                String str = ((IxviFenUiState) ((TierViewModel) ixviFenFragment.viewModelDelegate.getValue()).state.S.getValue()).readMoreUrl;
                // With no URL the click does nothing.
                if (str != null) {
                    int i = WebViewActivity.classMarker;
                    m1_2.a(ixviFenFragment.R(), str, ixviFenFragment.getString(R.string.screen_title_rewards));
                    return;
                }
                return;
        }
    }
}
