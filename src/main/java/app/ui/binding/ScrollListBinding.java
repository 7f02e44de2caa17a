/*
 * Holds a back button, a section layout, a progress bar, three lists, a nested scroll view and two
 * text views under one root, all set once in the constructor; getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewProvider;

public final class ScrollListBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final ImageButton backButton;

  /**
   * Constructor order is listOne, listTwo, listThree, unlike the declaration order here; all three
   * are RecyclerView, so only position tells them apart.
   */
  public final RecyclerView listOne;

  public final RecyclerView listThree;

  public final RecyclerView listTwo;

  public final NestedScrollView scrollView;

  public final LinearLayout sectionLayout;

  public final TextView subtitleView;

  public final TextView titleView;

  public final ProgressBar progressBar;

  /**
   * titleView comes before subtitleView as the final two arguments.
   */
  public ScrollListBinding(LinearLayout rootView, ImageButton backButton,
      LinearLayout sectionLayout, ProgressBar progressBar,
      RecyclerView listOne, RecyclerView listTwo, RecyclerView listThree,
      NestedScrollView scrollView, TextView titleView,
      TextView subtitleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.sectionLayout = sectionLayout;
    this.progressBar = progressBar;
    this.listOne = listOne;
    this.listTwo = listTwo;
    this.listThree = listThree;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
