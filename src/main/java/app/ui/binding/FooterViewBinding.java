/*
 * Holds final references to the views of one footer layout, filled once by the constructor and
 * exposed through getRoot as the ViewProvider root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.ViewProvider;

import com.google.android.material.button.MaterialButton;

public final class FooterViewBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final MaterialButton actionButton;

  public final LinearLayout detailsLayout;

  public final TextView subtitleView;

  public final TextView priceView;

  public final TextView dateView;

  public final TextView titleView;

  /**
   * Arguments are matched by position, not by field order; titleView, subtitleView, priceView and
   * dateView are all TextView, so swapping two of them still compiles.
   */
  public FooterViewBinding(LinearLayout rootView, MaterialButton actionButton,
      TextView titleView, LinearLayout detailsLayout,
      TextView subtitleView, TextView priceView, TextView dateView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.detailsLayout = detailsLayout;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.dateView = dateView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
