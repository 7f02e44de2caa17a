/*
 * Binds a credential form with email, password and confirmation fields, plus back and submit
 * buttons and a progress bar. Each field is a TextInputEditText paired with its TextInputLayout.
 * The inputs and their layouts are separate fields, so reading text and setting an error on the
 * same field go through two different references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class LoginFormBinding2 implements ViewBinding {

    public final MaterialButton submitButton;

    public final TextInputLayout confirmLayout;

    public final ImageButton backButton;

    public final TextInputLayout emailLayout;

    public final LinearLayout rootLayout;

    public final ProgressBar progressBar;

    public final TextInputEditText confirmInput;

    public final TextInputEditText emailInput;

    public final TextInputLayout passwordLayout;

    public final TextInputEditText passwordInput;

    /**
     * The three inputs come in email, password, confirm order as arguments four to six, and their
     * layouts follow the same order as the last three. Changing the order of one group but not the
     * other pairs an input with the wrong layout, and the compiler does not catch it.
     */
    public LoginFormBinding2(LinearLayout rootLayout, ImageButton backButton, MaterialButton submitButton, TextInputEditText emailInput, TextInputEditText passwordInput, TextInputEditText confirmInput, ProgressBar progressBar, TextInputLayout emailLayout, TextInputLayout passwordLayout, TextInputLayout confirmLayout) {

        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.progressBar = progressBar;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.confirmLayout = confirmLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    // Inflates R.layout.dialog_change_password (ChangePasswordFragment's dialog).
    public static LoginFormBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.valtanix.myrealme.R.layout.dialog_change_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new LoginFormBinding2((LinearLayout) root,
                (ImageButton) root.findViewById(com.valtanix.myrealme.R.id.backButton),
                (MaterialButton) root.findViewById(com.valtanix.myrealme.R.id.submitButton),
                (TextInputEditText) root.findViewById(com.valtanix.myrealme.R.id.emailInput),
                (TextInputEditText) root.findViewById(com.valtanix.myrealme.R.id.passwordInput),
                (TextInputEditText) root.findViewById(com.valtanix.myrealme.R.id.confirmInput),
                (ProgressBar) root.findViewById(com.valtanix.myrealme.R.id.progressBar),
                (TextInputLayout) root.findViewById(com.valtanix.myrealme.R.id.emailLayout),
                (TextInputLayout) root.findViewById(com.valtanix.myrealme.R.id.passwordLayout),
                (TextInputLayout) root.findViewById(com.valtanix.myrealme.R.id.confirmLayout));
    }
}
