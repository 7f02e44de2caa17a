/*
 * Binds a profile editing form in which each address and contact input is a TextInputEditText
 * paired with a TextInputLayout. The constructor takes all the inputs first and all the layouts
 * later, so the pairing rests on matching positions. Beside the inputs sit statusText, progressBar
 * and saveButton. getRoot returns the outer LinearLayout, not the NestedScrollView.
 */
package app.ui.binding;

import android.view.View;
import com.valtanix.myrealme.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ProfileFormBinding implements ViewBinding {

    public final ImageView avatarView;

    public final TextInputEditText cityInput;

    public final TextInputLayout cityLayout;

    public final TextInputEditText addressInput;

    public final TextInputLayout addressLayout;

    public final TextInputEditText countryInput;

    public final TextInputLayout countryLayout;

    public final TextInputEditText firstNameInput;

    public final TextInputLayout firstNameLayout;

    public final TextInputEditText lastNameInput;

    public final TextInputLayout lastNameLayout;

    /**
     * notesInput is the only input without a matching TextInputLayout field.
     */
    public final TextInputEditText notesInput;

    public final TextInputLayout phoneLayout;

    public final TextInputEditText phoneInput;

    public final LinearLayout rootLayout;

    public final MaterialButton saveButton;

    public final ProgressBar progressBar;

    public final NestedScrollView scrollView;

    public final TextView statusText;

    public final TextInputEditText stateInput;

    public final TextInputLayout stateLayout;

    public final TextInputEditText zipInput;

    public final TextInputLayout zipLayout;

    /**
     * Inputs arrive as arguments four to twelve, in the order first name, last name, phone,
     * address, city, state, zip, country, notes. Layouts follow as arguments fifteen to twenty-two
     * in the same order, without one for notes. A change to one list must be mirrored in the
     * other. Every input is a TextInputEditText and every layout a TextInputLayout, so the
     * compiler cannot catch a shifted position.
     */
    public ProfileFormBinding(LinearLayout rootLayout, ImageView avatarView, MaterialButton saveButton, TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputEditText phoneInput, TextInputEditText addressInput, TextInputEditText cityInput, TextInputEditText stateInput, TextInputEditText zipInput, TextInputEditText countryInput, TextInputEditText notesInput, ProgressBar progressBar, NestedScrollView scrollView, TextInputLayout firstNameLayout, TextInputLayout lastNameLayout, TextInputLayout phoneLayout, TextInputLayout addressLayout, TextInputLayout cityLayout, TextInputLayout stateLayout, TextInputLayout zipLayout, TextInputLayout countryLayout, TextView statusText) {

        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.saveButton = saveButton;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
        this.notesInput = notesInput;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.firstNameLayout = firstNameLayout;
        this.lastNameLayout = lastNameLayout;
        this.phoneLayout = phoneLayout;
        this.addressLayout = addressLayout;
        this.cityLayout = cityLayout;
        this.stateLayout = stateLayout;
        this.zipLayout = zipLayout;
        this.countryLayout = countryLayout;
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

  /**
   * Inflates R.layout.dialog_award_claim and binds it.
   */
  public static ProfileFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.dialog_award_claim, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  public static ProfileFormBinding bind(View rootView) {
    int[] ids = {R.id.claim_close, R.id.claim_save, R.id.claim_firstName_input, R.id.claim_lastName_input, R.id.claim_phone_input, R.id.claim_address_input, R.id.claim_city_input, R.id.claim_state_input, R.id.claim_zip_input, R.id.claim_country_input, R.id.claim_notes_input, R.id.claim_progress, R.id.claim_scroll, R.id.claim_firstName_layout, R.id.claim_lastName_layout, R.id.claim_phone_layout, R.id.claim_address_layout, R.id.claim_city_layout, R.id.claim_state_layout, R.id.claim_zip_layout, R.id.claim_country_layout, R.id.claim_status};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new ProfileFormBinding((LinearLayout) rootView, (ImageView) views[0], (MaterialButton) views[1], (TextInputEditText) views[2], (TextInputEditText) views[3], (TextInputEditText) views[4], (TextInputEditText) views[5], (TextInputEditText) views[6], (TextInputEditText) views[7], (TextInputEditText) views[8], (TextInputEditText) views[9], (TextInputEditText) views[10], (ProgressBar) views[11], (NestedScrollView) views[12], (TextInputLayout) views[13], (TextInputLayout) views[14], (TextInputLayout) views[15], (TextInputLayout) views[16], (TextInputLayout) views[17], (TextInputLayout) views[18], (TextInputLayout) views[19], (TextInputLayout) views[20], (TextView) views[21]);
  }
}
