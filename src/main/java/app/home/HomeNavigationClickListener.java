/*
 * Click handler whose action code, fixed at construction, picks where a tap goes. Codes 0, 1 and 3
 * navigate through B5_2.a(fragment).m to the scan, device and toolbox destinations. Codes 2 and 4
 * open fixed support pages with a titled string, and anything else goes to the progress
 * destination.
 */
package app.home;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import com.valtanix.myrealme.R;
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment;
import com.valtanix.myrealme.ui.webview.WebViewActivity;

public final class HomeNavigationClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int action;


    public HomeNavigationClickListener(HomeFragment homeFragment, int i) {
        this.action = i;

        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // Worked case: action 7 or -1 matches no label and falls to default, so an unexpected code
        // still navigates to the progress destination.
        switch (this.action) {
            case 0:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.upScanFragment, null, null);
                return;
            case 1:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.myDeviceFragment, null, null);
                return;
            case 2: {
                // Touches WebViewActivity before launching the page
                int launchMarker = WebViewActivity.launchMarker;
                // The page title comes from fragment.p with the about string. Case 4 mirrors this
                // with its own address and title.
                WebViewActivity.open(this.fragment.requireContext(), "https://www.realme.com/pk/support", this.fragment.getString(R.string.about));
                return;
            }
            case 3:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.toolBoxFragment, null, null);
                return;
            case 4: {
                int launchMarker = WebViewActivity.launchMarker;
                WebViewActivity.open(this.fragment.requireContext(), "https://www.realme.com/pk/support/phonecheck", this.fragment.getString(R.string.devicehealth));
                return;
            }
            default:
                NavHostFragment.findNavController(this.fragment).navigate(R.id.progressFragment, null, null);
                return;
        }
    }
}
