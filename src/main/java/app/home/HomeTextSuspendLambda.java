/*
 * Coroutine body that shows a pending text message from the home view model once and then clears
 * it.
 */
package app.home;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


import com.valtanix.myrealme.ui.dashboard.home.HomeFragment;

public final class HomeTextSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public Object text;

    public HomeTextSuspendLambda(HomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object newValue, Continuation continuation) {
        HomeTextSuspendLambda suspendLambda = new HomeTextSuspendLambda(fragment, continuation);
        // The text is stored untyped. invoke casts its argument to String first, so a non-String
        // fails there with ClassCastException rather than later.
        suspendLambda.text = newValue;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((HomeTextSuspendLambda)this.create((String)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String value = (String) this.text;
        // A null text does nothing. Null is exactly the value written back below after a message
        // is shown.
        if (value != null) {
            this.fragment.showMessage(value);
            // Order matters: the message is shown before its source is cleared, so the text in
            // hand is never lost.
            this.fragment.getHomeViewModel().getMessage().setValue(null);
        }
        return Unit.INSTANCE;
    }
}
