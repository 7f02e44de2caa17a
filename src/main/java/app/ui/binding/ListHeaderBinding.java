/*
 * Groups a close button, a loading bar, an item list and an empty-state text under one root
 * layout, all fixed at construction; getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import com.valtanix.myrealme.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewProvider;

public final class ListHeaderBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final ImageButton closeButton;

  public final TextView emptyView;

  public final RecyclerView itemList;

  public final ProgressBar loadingBar;

  /**
   * Each view type appears only once here, so a wrong argument order fails to compile.
   */
  public ListHeaderBinding(LinearLayout rootView, ImageButton closeButton,
      ProgressBar loadingBar, RecyclerView itemList,
      TextView emptyView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.loadingBar = loadingBar;
    this.itemList = itemList;
    this.emptyView = emptyView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.dialog_redemption_history and binds it.
   */
  public static ListHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_redemption_history, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  public static ListHeaderBinding bind(View rootView) {
    int[] ids = {R.id.history_close, R.id.history_loading, R.id.history_list, R.id.history_empty};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new ListHeaderBinding((LinearLayout) rootView, (ImageButton) views[0], (ProgressBar) views[1], (RecyclerView) views[2], (TextView) views[3]);
  }
}
