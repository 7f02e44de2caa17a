/*
 * Keeps a root row, its button and its label as final fields, with getRoot returning the root
 * layout for ViewProvider callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.ViewProvider;

import com.google.android.material.button.MaterialButton;
import com.valtanix.myrealme.R;

public final class ButtonCardBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final MaterialButton actionButton;

  public final TextView labelView;

  /**
   * References are stored exactly as given; no null check is made.
   */
  public ButtonCardBinding(LinearLayout rootView, MaterialButton actionButton,
      TextView labelView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.labelView = labelView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  // Inflates R.layout.dialog_points_awarded, whose root row holds the label and the button.
  public static ButtonCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_points_awarded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ButtonCardBinding((LinearLayout) root,
        (MaterialButton) root.findViewById(R.id.actionButton),
        (TextView) root.findViewById(R.id.labelView));
  }
}
