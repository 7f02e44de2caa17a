/*
 * Holds one deferred UI step. The constructor stores an actionId and a target, and invoke casts
 * the target to the class that id expects and runs a single branch. Ids 0, 2, 3 and 4 read a
 * string argument from a fragment. Id 1 may open an exit dialog, 5 navigates, and 6 returns
 * rewards history. Id 7 and every other id finish an activity. Each id must be paired with a
 * target of the matching class, or the cast throws ClassCastException.
 */
package app.auth.listeners;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.community.CommentsBottomSheetFragment;
import app.rewards2.RewardsFragment2;

import androidx.navigation.fragment.NavHostFragment;
import com.valtanix.myrealme.R;
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment;
import com.valtanix.myrealme.ui.dashboard.DashboardActivity;
import com.valtanix.myrealme.ui.dashboard.community.CommentsFragment;
import com.valtanix.myrealme.ui.dashboard.community.PostImageFragment;
import com.valtanix.myrealme.ui.dashboard.rewards.RedeemQrFragment;
import com.valtanix.myrealme.ui.scanner.QrScannerActivity;
import com.valtanix.myrealme.ui.webview.WebViewActivity;

/* Deferred UI actions; actionId selects what runs against the target. */
public final class UiAction implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Selects the switch branch. Any value outside 0 to 7, including a negative one, falls to the
     * default branch, which expects a WebViewActivity.
     */
    public final int actionId;
    public final Object target;

    public UiAction(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Fallback for the post id branches, so those branches never return null.
        Object empty = "";
        // Returned by the branches that act only for their effect.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        NavHostFragment navHostFragment = null;
        Object result = null;
        Object owner = this.target;
        switch (this.actionId) {
            case 0:
                {
                    BaseBundle arguments = ((ForgotPasswordFragment) owner).getArguments();
                    // Returns null, not an empty string, when the fragment has no arguments
                    // bundle. A bundle that lacks the key still yields an empty string.
                    return arguments != null ? arguments.getString("forgotPasswordEmail", "") : result;
                }
            case 1:
                {
                    int flags = DashboardActivity.defaultFlags;
                    Fragment fragment = ((DashboardActivity) owner).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                    // Only a NavHostFragment counts. A missing fragment, or one of another type,
                    // leaves result null, so the branch only returns unit.
                    if (fragment instanceof NavHostFragment) {
                        navHostFragment = (NavHostFragment) fragment;
                        result = navHostFragment;
                    }
                    if (result != null) {
                        androidx.navigation.NavController navController = navHostFragment.getNavController();
                        androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                        // The exit confirmation opens only while the current destination is the
                        // home fragment. On any other destination, or with no destination, nothing
                        // opens.
                        if (destination != null && destination.getId() == R.id.homeFragment) {
                            navController.navigate(R.id.exitConfirmDialog);
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    // Reads the bundle through Q() with no null check on it, unlike cases 3 and 4,
                    // which read the X field.
                    String string = ((CommentsBottomSheetFragment) owner).requireArguments().getString("postId");
                    return string != null ? string : empty;
                }
            case 3:
                {
                    BaseBundle arguments = ((CommentsFragment) owner).getArguments();
                    if (arguments != null) {
                        result = arguments.getString("postId");
                    }
                    return result != null ? result : empty;
                }
            case 4:
                {
                    BaseBundle arguments = ((PostImageFragment) owner).getArguments();
                    if (arguments != null) {
                        result = arguments.getString("postId");
                    }
                    return result != null ? result : empty;
                }
            case 5:
                NavHostFragment.findNavController((RedeemQrFragment) owner).navigate(R.id.redeemPollFragment, null, null);
                return unit;
            case 6:
                return ((RewardsFragment2) owner).getRewardsHistory();
            case 7:
                {
                    int code = QrScannerActivity.defaultCode;
                    ((QrScannerActivity) owner).finish();
                    return unit;
                }
            default:
                {
                    int flags = WebViewActivity.defaultFlags;
                    ((WebViewActivity) owner).finish();
                    return unit;
                }
        }
    }
}
