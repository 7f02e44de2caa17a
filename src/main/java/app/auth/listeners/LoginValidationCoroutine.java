/*
 * Coroutine body run for each AuthUiState value. It ignores the value and refreshes the login
 * fragment's submit button. invoke builds a fresh instance, runs its body at once and returns
 * unit.
 */
package app.auth.listeners;

import app.di2.W2_2;

import com.valtanix.myrealme.ui.auth.LoginFragment;

public final class LoginValidationCoroutine extends f5.i implements q5.p_2 {
    public final LoginFragment fragment;

    public LoginValidationCoroutine(LoginFragment loginFragment, d5.e_2 continuation) {
        super(2, continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        return new LoginValidationCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast requires an AuthUiState; any other value throws ClassCastException before the
        // button is refreshed.
        LoginValidationCoroutine coroutine = (LoginValidationCoroutine) create((AuthUiState) value, (d5.e_2) continuation);
        Y4.L_2 unit = Y4.L_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 suspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        LoginFragment.updateSubmitButton(this.fragment);
        return Y4.L_2.a;
    }
}
