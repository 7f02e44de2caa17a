/*
 * Keeps a header, a progress bar, two lists and a footer under one root layout, set once and read
 * through the final fields; getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewProvider;

import com.valtanix.myrealme.R;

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

  // Inflates the community screen's layout and binds its views by id.
  public static DualListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new DualListBinding((LinearLayout) root, root.findViewById(R.id.headerView),
        root.findViewById(R.id.progressBar), root.findViewById(R.id.listView),
        root.findViewById(R.id.secondListView), root.findViewById(R.id.footerView));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
