/*
 * Keeps a header, a progress bar, two lists and a footer under one root layout, set once and read
 * through the final fields; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewProvider;

public final class DualListBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final TextView footerView;

  public final TextView headerView;

  public final RecyclerView listView;

  public final ProgressBar progressBar;

  public final RecyclerView secondListView;

  /**
   * listView precedes secondListView, and headerView precedes footerView; each pair shares a type,
   * so order alone separates them.
   */
  public DualListBinding(LinearLayout rootView, TextView headerView,
      ProgressBar progressBar, RecyclerView listView,
      RecyclerView secondListView, TextView footerView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.progressBar = progressBar;
    this.listView = listView;
    this.secondListView = secondListView;
    this.footerView = footerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
