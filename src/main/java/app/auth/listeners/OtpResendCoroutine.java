/*
 * Coroutine body that takes one integer and hands it to the OTP fragment's updateTimer. create
 * copies the value into a new instance. invoke builds that instance, runs its body immediately and
 * returns unit.
 */
package app.auth.listeners;

import app.di2.W2_2;

import com.valtanix.myrealme.ui.auth.OtpFragment;

public final class OtpResendCoroutine extends f5.i implements q5.p_2 {
    /**
     * Assigned only in create; an instance made directly by the constructor holds zero.
     */
    public int timerValue;
    public final OtpFragment fragment;

    public OtpResendCoroutine(OtpFragment otpFragment, d5.e_2 continuation) {
        super(2, continuation);
        this.fragment = otpFragment;
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        OtpResendCoroutine otpResendCoroutine = new OtpResendCoroutine(this.fragment, continuation);
        otpResendCoroutine.timerValue = ((Number) value).intValue();
        return otpResendCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Any Number is accepted and narrowed to int, so larger long values are truncated.
        OtpResendCoroutine coroutine = (OtpResendCoroutine) create(Integer.valueOf(((Number) value).intValue()), (d5.e_2) continuation);
        Y4.L_2 unit = Y4.L_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 suspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        this.fragment.updateTimer(this.timerValue);
        return Y4.L_2.a;
    }
}
