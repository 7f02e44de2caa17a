/*
 * Coroutine body run for each AuthUiState value. It ignores the value and refreshes the login
 * fragment's submit button. invoke builds a fresh instance, runs its body at once and returns
 * unit.
 */
package app.auth.listeners;

import kotlin.ResultKt;

import com.valtanix.myrealme.ui.auth.LoginFragment;

public final class LoginValidationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginFragment fragment;

    public LoginValidationCoroutine(LoginFragment loginFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = loginFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new LoginValidationCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast requires an AuthUiState; any other value throws ClassCastException before the
        // button is refreshed.
        LoginValidationCoroutine coroutine = (LoginValidationCoroutine) create((AuthUiState) value, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        LoginFragment.updateSubmitButton(this.fragment);
        return kotlin.Unit.INSTANCE;
    }
}
