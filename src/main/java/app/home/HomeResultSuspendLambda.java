/*
 * Coroutine body that reacts to each LuckyDrawUiState. It shows the state's error message on the
 * home screen and clears it through the dashboard view model.
 */
package app.home;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import app.luckydraw.LuckyDrawUiState;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;


import com.valtanix.myrealme.ui.dashboard.home.HomeFragment;

public final class HomeResultSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public Object state;

    public HomeResultSuspendLambda(HomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object newValue, Continuation continuation) {
        HomeResultSuspendLambda suspendLambda = new HomeResultSuspendLambda(fragment, continuation);
        suspendLambda.state = newValue;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create stores the state, and invokeSuspend reads errorMessage from it. An argument that
        // is not a LuckyDrawUiState fails at this cast.
        return ((HomeResultSuspendLambda)this.create((LuckyDrawUiState)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String value = ((LuckyDrawUiState)this.state).getErrorMessage();
        // Acts only when errorMessage is non-null and kotlin.text.j_2.t returns false for it.
        if (value != null && !kotlin.text.StringsKt.isBlank(value)) {
            // Skip while a lucky draw dialog is showing
            if (this.fragment.getChildFragmentManager().findFragmentByTag("LuckyDrawDialog") != null || this.fragment.getChildFragmentManager().findFragmentByTag("LuckyDrawAddressDialog") != null) {
                // Returns before clearError, so the error stays set while either tagged lookup
                // finds something.
                return Unit.INSTANCE;
            }
            this.fragment.showMessage(value);
            // Cleared only after being shown, so every error cleared on this path was displayed
            // once.
            this.fragment.getDashboardViewModel().clearError();
        }
        return Unit.INSTANCE;
    }
}
