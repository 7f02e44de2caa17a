/*
 * Text watcher for the login form whose only work happens after a change. Watcher id 0 revalidates
 * the email or phone field, passing FALSE, and then refreshes the submit button; any other id only
 * refreshes the button. The before-change and on-change callbacks read the id and do nothing.
 */
package app.auth.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.valtanix.myrealme.ui.auth.LoginFragment;

public final class LoginTextWatcher implements TextWatcher {
    /**
     * Id 0 selects revalidation plus a button refresh; every other value, including a negative
     * one, only refreshes the button.
     */
    public final int watcherId;
    public final LoginFragment fragment;

    public LoginTextWatcher(LoginFragment loginFragment, int watcherId) {
        this.watcherId = watcherId;
        this.fragment = loginFragment;
    }

    private final void onIdentifierBeforeChanged(int start, int count, int after, CharSequence text) {}

    private final void onIdentifierChanged(int start, int before, int count, CharSequence text) {}

    private final void onOtherBeforeChanged(int start, int count, int after, CharSequence text) {}

    private final void onOtherChanged(int start, int before, int count, CharSequence text) {}

    @Override
    public final void afterTextChanged(Editable s) {
        LoginFragment loginFragment = this.fragment;
        switch (this.watcherId) {
            case 0:
                {
                    kotlin.text.Regex regex = LoginFragment.phoneRegex;
                    loginFragment.validateEmailOrPhone(Boolean.FALSE);
                    LoginFragment.updateSubmitButton(loginFragment);
                    return;
                }
            default:
                LoginFragment.updateSubmitButton(loginFragment);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int i = this.watcherId;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = this.watcherId;
    }
}
