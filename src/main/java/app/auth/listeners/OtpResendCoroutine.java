/*
 * Coroutine body that takes one integer and hands it to the OTP fragment's updateTimer. create
 * copies the value into a new instance. invoke builds that instance, runs its body immediately and
 * returns unit.
 */
package app.auth.listeners;

import kotlin.ResultKt;

import com.valtanix.myrealme.ui.auth.OtpFragment;

public final class OtpResendCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Assigned only in create; an instance made directly by the constructor holds zero.
     */
    public int timerValue;
    public final OtpFragment fragment;

    public OtpResendCoroutine(OtpFragment otpFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = otpFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        OtpResendCoroutine otpResendCoroutine = new OtpResendCoroutine(this.fragment, continuation);
        otpResendCoroutine.timerValue = ((Number) value).intValue();
        return otpResendCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Any Number is accepted and narrowed to int, so larger long values are truncated.
        OtpResendCoroutine coroutine = (OtpResendCoroutine) create(Integer.valueOf(((Number) value).intValue()), (kotlin.coroutines.Continuation) continuation);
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
