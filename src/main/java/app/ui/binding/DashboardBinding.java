/*
 * Holds the views of a dashboard rooted in a LinearLayout: a menu button, an avatar, two progress
 * bars, two lists and five texts. The constructor stores each reference in a final field, and
 * getRoot returns the root through ViewProvider.
 */
package app.ui.binding;

import android.view.View;
import com.valtanix.myrealme.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewProvider;

public final class DashboardBinding implements ViewProvider {
    public final LinearLayout root;

    // views:
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView greetingText;
    public final TextView dateText;
    public final TextView countText;
    public final ImageButton menuButton;
    public final ImageView avatarImage;
    /**
     * There are two separate ProgressBar fields, so showing or hiding one does not affect the
     * other.
     */
    public final ProgressBar loadingBar;
    public final ProgressBar syncBar;
    public final RecyclerView chartList;
    public final RecyclerView feedList;
    public final LinearLayout headerLayout;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Parameter order differs from field order, with menuButton and avatarImage first and the five
     * TextViews last. loadingBar and syncBar, chartList and feedList, and the trailing texts are
     * same-typed pairs or runs, so their positions matter.
     */
    public DashboardBinding(LinearLayout root,
        ImageButton menuButton,
        ImageView avatarImage,
        LinearLayout headerLayout,
        ProgressBar loadingBar,
        ProgressBar syncBar,
        RecyclerView chartList,
        RecyclerView feedList,
        TextView titleText,
        TextView subtitleText,
        TextView greetingText,
        TextView dateText,
        TextView countText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.greetingText = greetingText;
        this.dateText = dateText;
        this.countText = countText;
        this.menuButton = menuButton;
        this.avatarImage = avatarImage;
        this.loadingBar = loadingBar;
        this.syncBar = syncBar;
        this.chartList = chartList;
        this.feedList = feedList;
        this.headerLayout = headerLayout;
    }

  /**
   * Inflates R.layout.fragment_rewards and binds it.
   */
  public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  public static DashboardBinding bind(View rootView) {
    int[] ids = {R.id.rewards_menu, R.id.rewards_tier_icon, R.id.rewards_claimed_header, R.id.rewards_claim_loading, R.id.rewards_tier_progress, R.id.rewards_check_in_list, R.id.rewards_earn_list, R.id.rewards_claimed_text, R.id.rewards_earn_title, R.id.rewards_next_tier_text, R.id.rewards_tier_name, R.id.rewards_points_text};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new DashboardBinding((LinearLayout) rootView, (ImageButton) views[0], (ImageView) views[1], (LinearLayout) views[2], (ProgressBar) views[3], (ProgressBar) views[4], (RecyclerView) views[5], (RecyclerView) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11]);
  }
}
