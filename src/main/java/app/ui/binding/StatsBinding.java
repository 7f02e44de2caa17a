/*
 * Bundles a card's root, button and four text views as final fields set once; getRoot hands back
 * the root layout.
 */
package app.ui.binding;

import android.view.View;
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
}
