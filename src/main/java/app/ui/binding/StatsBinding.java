/*
 * Bundles a card's root, button and four text views as final fields set once; getRoot hands back
 * the root layout.
 */
package app.ui.binding;

import android.view.View;
import com.valtanix.myrealme.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.ViewProvider;

import com.google.android.material.button.MaterialButton;

public final class StatsBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final MaterialButton actionButton;

  public final TextView footerView;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueView;

  /**
   * The four TextView arguments go in the order title, value, subtitle, footer; the compiler
   * cannot catch a swap among them.
   */
  public StatsBinding(LinearLayout rootView, MaterialButton actionButton,
      TextView titleView, TextView valueView, TextView subtitleView,
      TextView footerView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.valueView = valueView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.dialog_points_summary and binds it.
   */
  public static StatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_points_summary, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  public static StatsBinding bind(View rootView) {
    int[] ids = {R.id.points_summary_action, R.id.points_summary_title, R.id.points_summary_value, R.id.points_summary_subtitle, R.id.points_summary_footer};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new StatsBinding((LinearLayout) rootView, (MaterialButton) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
  }
}
