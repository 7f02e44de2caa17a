/*
 * Holds direct references to the views of a registration form whose root is a ScrollView, so
 * callers reach each input without looking it up again. Every view is handed in through the
 * constructor and kept in a final field; nothing is created, looked up or checked here, so a null
 * argument is simply stored. getRoot gives the ScrollView to any code that works through
 * ViewProvider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.base.ViewProvider;

public final class RegistrationFormBinding implements ViewProvider {
    public final ScrollView root;

    // views:
    public final MaterialButton submitButton;
    public final TextInputEditText emailInput;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final EditText addressInput;
    public final EditText cityInput;
    public final EditText zipInput;
    public final EditText countryInput;
    public final TextInputEditText notesInput;
    /**
     * Only the layout wrapper is held for the password; there is no password input field in this
     * binding, unlike the email, which has both emailInput and emailLayout.
     */
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Parameters follow the field order. Most share the EditText or TextInputEditText type, so
     * swapping two arguments, for example cityInput and zipInput, still compiles but silently
     * binds the wrong view.
     */
    public RegistrationFormBinding(ScrollView root,
        MaterialButton submitButton,
        TextInputEditText emailInput,
        EditText nameInput,
        EditText phoneInput,
        EditText addressInput,
        EditText cityInput,
        EditText zipInput,
        EditText countryInput,
        TextInputEditText notesInput,
        TextInputLayout emailLayout,
        TextInputLayout passwordLayout,
        TextView titleText,
        TextView subtitleText) {
        this.root = root;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
        this.notesInput = notesInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
