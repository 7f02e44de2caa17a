/*
 * Coroutine body that receives one integer and passes it to the forgot password fragment's
 * updateTimer. create makes a fresh instance that carries the value. invoke builds that instance,
 * runs its body at once and returns unit.
 */
package app.auth.listeners;

import kotlin.ResultKt;

import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment;

public final class ForgotPasswordCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only in create; an instance built directly by the constructor keeps zero.
     */
    public int timerValue;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordCoroutine(ForgotPasswordFragment forgotPasswordFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        ForgotPasswordCoroutine forgotPasswordCoroutine = new ForgotPasswordCoroutine(this.fragment, continuation);
        forgotPasswordCoroutine.timerValue = ((Number) value).intValue();
        return forgotPasswordCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Accepts any Number and narrows it to int, so a Long such as 5000000000 is truncated
        // before it reaches updateTimer.
        ForgotPasswordCoroutine coroutine = (ForgotPasswordCoroutine) create(Integer.valueOf(((Number) value).intValue()), (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.fragment.updateTimer(this.timerValue);
        return kotlin.Unit.INSTANCE;
    }
}
