/*
 * Holds the twenty-two views of an input form: back and menu buttons, a submit button, eight text
 * fields with four wrapping layouts, a country dropdown, an avatar, two progress bars, a scroll
 * container, an error text and a divider. Every field is final and set once by the constructor,
 * and getRoot returns the root layout for ViewProvider callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.base.ViewProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewProvider {
  public final LinearLayout rootView;

  public final TextInputLayout addressLayout;

  public final MaterialButton submitButton;

  /**
   * progressBar and loadingBar are both ProgressBar; the constructor's fifteenth argument fills
   * progressBar and the sixteenth fills loadingBar.
   */
  public final ProgressBar progressBar;

  public final ImageButton menuButton;

  public final TextInputEditText addressInput;

  public final TextInputEditText noteInput;

  public final TextInputEditText phoneInput;

  public final TextInputEditText zipInput;

  public final ImageButton backButton;

  /**
   * The one input that is an AutoCompleteTextView rather than a TextInputEditText; it sits between
   * cityInput and zipInput in the constructor.
   */
  public final AutoCompleteTextView countryDropdown;

  public final TextInputEditText nameInput;

  public final TextView errorView;

  public final TextInputEditText cityInput;

  public final TextInputEditText emailInput;

  public final TextInputEditText extraInput;

  public final ShapeableImageView avatarView;

  public final ProgressBar loadingBar;

  public final ScrollView scrollView;

  /**
   * Typed only as View, so any kind of view can be passed here.
   */
  public final View divider;

  public final TextInputLayout nameLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout phoneLayout;

  /**
   * The eight TextInputEditText arguments run name, email, phone, address, city, then zip, note,
   * extra, and the four TextInputLayout ones run name, email, phone, address; a misordered pair
   * still compiles.
   */
  public FormBinding(LinearLayout rootView, ImageButton backButton,
      ImageButton menuButton, MaterialButton submitButton,
      TextInputEditText nameInput, TextInputEditText emailInput,
      TextInputEditText phoneInput, TextInputEditText addressInput,
      TextInputEditText cityInput, AutoCompleteTextView countryDropdown,
      TextInputEditText zipInput, TextInputEditText noteInput,
      TextInputEditText extraInput, ShapeableImageView avatarView,
      ProgressBar progressBar, ProgressBar loadingBar,
      ScrollView scrollView, TextInputLayout nameLayout,
      TextInputLayout emailLayout, TextInputLayout phoneLayout,
      TextInputLayout addressLayout, TextView errorView, View divider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.submitButton = submitButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.countryDropdown = countryDropdown;
    this.zipInput = zipInput;
    this.noteInput = noteInput;
    this.extraInput = extraInput;
    this.avatarView = avatarView;
    this.progressBar = progressBar;
    this.loadingBar = loadingBar;
    this.scrollView = scrollView;
    this.nameLayout = nameLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.errorView = errorView;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
