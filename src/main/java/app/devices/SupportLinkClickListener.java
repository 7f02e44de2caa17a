/*
 * Click listener for one fragment, where the type given at construction picks the action. Type 0
 * calls o() on the result of B5_2.a for the fragment. Every other value calls m1_2.a with the
 * fragment's R() result, a fixed support link and a localized title string.
 */
package app.devices;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.navigation.fragment.NavHostFragment;
import com.valtanix.myrealme.R;
import com.valtanix.myrealme.ui.dashboard.device.MyDevicesFragment;
import com.valtanix.myrealme.ui.webview.WebViewActivity;

public final class SupportLinkClickListener implements View.OnClickListener {

    public final MyDevicesFragment fragment;
    public final int type;

    public SupportLinkClickListener(MyDevicesFragment myDevicesFragment, int type) {
        this.type = type;
        this.fragment = myDevicesFragment;
    }

    @Override
    public final void onClick(View view) {
        // The assignment compiles only because MyDevicesFragment is a C_2, so the calls below go
        // through that type.
        Fragment fragment = this.fragment;
        // Each link case reads a WebViewActivity static first, which initializes that class.
        switch (type) {
            case 0:
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            case 1:
                int supportInit = WebViewActivity.INIT_MARKER;
                WebViewActivity.open(fragment.requireContext(), "https://www.vendor.example/pk/support", fragment.getString(R.string.support_text));
                return;
            case 2:
                int carePlusInit = WebViewActivity.INIT_MARKER;
                WebViewActivity.open(fragment.requireContext(), "https://www.vendor.example/pk/support//care-plus", fragment.getString(R.string.care_plus_plan));
                return;
            // Any type other than 0, 1 or 2 lands here, so an unexpected value still opens the
            // phone check page.
            default:
                int phoneCheckInit = WebViewActivity.INIT_MARKER;
                WebViewActivity.open(fragment.requireContext(), "https://www.vendor.example/pk/support/phonecheck", fragment.getString(R.string.phone_check));
                return;
        }
    }
}
