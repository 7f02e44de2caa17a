/*
 * Views of the product rating sheet (R.layout.bottom_sheet_product_rating): the review list under
 * its title, the rating row, the comment input, the loading indicator and the submit and cancel
 * buttons.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtanix.myrealme.R;

public final class ProductRatingBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView reviewsTitle;

  public final RecyclerView reviewsList;

  public final LinearLayout ratingContainer;

  public final RatingBar ratingBar;

  public final EditText commentInput;

  public final ProgressBar loading;

  public final Button cancel;

  public final Button submit;

  /**
   * Stores each argument as given and checks none of them.
   */
  public ProductRatingBinding(LinearLayout rootView, TextView reviewsTitle, RecyclerView reviewsList,
      LinearLayout ratingContainer, RatingBar ratingBar, EditText commentInput, ProgressBar loading,
      Button cancel, Button submit) {
    this.rootView = rootView;
    this.reviewsTitle = reviewsTitle;
    this.reviewsList = reviewsList;
    this.ratingContainer = ratingContainer;
    this.ratingBar = ratingBar;
    this.commentInput = commentInput;
    this.loading = loading;
    this.cancel = cancel;
    this.submit = submit;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it; with false,
   * parent only supplies the layout parameters for inflation.
   */
  public static ProductRatingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which the
    // LinearLayout cast below relies on; the root is then added by hand only when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_product_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups use findViewById with no null check, so a view absent from the layout leaves its
    // field null instead of failing here; a cast fails only when a view with that id has another
    // type.
    return new ProductRatingBinding((LinearLayout) root,
        (TextView) root.findViewById(R.id.reviewsTitle),
        (RecyclerView) root.findViewById(R.id.reviewsList),
        (LinearLayout) root.findViewById(R.id.ratingContainer),
        (RatingBar) root.findViewById(R.id.ratingBar),
        (EditText) root.findViewById(R.id.commentInput),
        (ProgressBar) root.findViewById(R.id.loading),
        (Button) root.findViewById(R.id.cancel),
        (Button) root.findViewById(R.id.submit));
  }
}
