/*
 * Holds the views of a login form rooted in a ScrollView: two buttons, two text inputs, the
 * password layout and an error text. The constructor stores each reference in a final field
 * without checks, and getRoot exposes the ScrollView through ViewProvider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.base.ViewProvider;

public final class LoginFormBinding implements ViewProvider {
    public final ScrollView root;

    // views:
    public final MaterialButton loginButton;
    public final MaterialButton registerButton;
    public final TextInputEditText usernameInput;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final TextView errorText;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Parameters follow the field order. usernameInput and passwordInput share a type, so swapping
     * them compiles but would route typed credentials to the wrong field.
     */
    public LoginFormBinding(ScrollView root,
        MaterialButton loginButton,
        MaterialButton registerButton,
        TextInputEditText usernameInput,
        TextInputEditText passwordInput,
        TextInputLayout passwordLayout,
        TextView errorText) {
        this.root = root;
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.errorText = errorText;
    }
}
