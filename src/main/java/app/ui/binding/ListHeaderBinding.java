/*
 * Groups a close button, a loading bar, an item list and an empty-state text under one root
 * layout, all fixed at construction; getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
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
}
