/*
 * Holds the twenty-one views of a detail screen: a back button, a header layout, an icon, a search
 * field, three more icon images, three row layouts, a progress bar, a list, a nested scroll view
 * and eight text views. All are final and assigned once; getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ViewProvider;

public final class DetailBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final ImageButton backButton;

  public final TextView countView;

  public final TextView dateView;

  public final TextView descriptionView;

  /**
   * iconView is passed before the search field, while firstIconView, secondIconView and
   * thirdIconView follow it as three consecutive ImageView arguments.
   */
  public final ImageView firstIconView;

  public final LinearLayout headerLayout;

  public final ImageView iconView;

  public final TextView locationView;

  /**
   * The row layouts arrive in the order one, two, three, though the fields are declared one,
   * three, two.
   */
  public final LinearLayout rowOneLayout;

  public final LinearLayout rowThreeLayout;

  public final LinearLayout rowTwoLayout;

  public final RecyclerView contentList;

  public final NestedScrollView contentScroll;

  public final ProgressBar progressBar;

  public final ImageView secondIconView;

  public final EditText searchInput;

  public final TextView statusView;

  public final TextView subtitleView;

  public final ImageView thirdIconView;

  public final TextView timeView;

  public final TextView titleView;

  /**
   * The last eight arguments are all TextView, in the order title, subtitle, description, date,
   * time, location, status, count; the compiler accepts any permutation, so call sites must follow
   * this list.
   */
  public DetailBinding(LinearLayout rootView, ImageButton backButton,
      LinearLayout headerLayout, ImageView iconView,
      EditText searchInput, ImageView firstIconView,
      ImageView secondIconView, ImageView thirdIconView,
      LinearLayout rowOneLayout, LinearLayout rowTwoLayout,
      LinearLayout rowThreeLayout, ProgressBar progressBar,
      RecyclerView contentList, NestedScrollView contentScroll,
      TextView titleView, TextView subtitleView,
      TextView descriptionView, TextView dateView, TextView timeView,
      TextView locationView, TextView statusView, TextView countView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.iconView = iconView;
    this.searchInput = searchInput;
    this.firstIconView = firstIconView;
    this.secondIconView = secondIconView;
    this.thirdIconView = thirdIconView;
    this.rowOneLayout = rowOneLayout;
    this.rowTwoLayout = rowTwoLayout;
    this.rowThreeLayout = rowThreeLayout;
    this.progressBar = progressBar;
    this.contentList = contentList;
    this.contentScroll = contentScroll;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descriptionView = descriptionView;
    this.dateView = dateView;
    this.timeView = timeView;
    this.locationView = locationView;
    this.statusView = statusView;
    this.countView = countView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
