/*
 * Coroutine body that receives one integer and passes it to the forgot password fragment's
 * updateTimer. create makes a fresh instance that carries the value. invoke builds that instance,
 * runs its body at once and returns unit.
 */
package app.auth.listeners;

import app.di2.W2_2;

import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment;

public final class ForgotPasswordCoroutine extends f5.i implements q5.p_2 {
    /**
     * Set only in create; an instance built directly by the constructor keeps zero.
     */
    public int timerValue;
    public final ForgotPasswordFragment fragment;

    public ForgotPasswordCoroutine(ForgotPasswordFragment forgotPasswordFragment, d5.e_2 continuation) {
        super(2, continuation);
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        ForgotPasswordCoroutine forgotPasswordCoroutine = new ForgotPasswordCoroutine(this.fragment, continuation);
        forgotPasswordCoroutine.timerValue = ((Number) value).intValue();
        return forgotPasswordCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Accepts any Number and narrows it to int, so a Long such as 5000000000 is truncated
        // before it reaches updateTimer.
        ForgotPasswordCoroutine coroutine = (ForgotPasswordCoroutine) create(Integer.valueOf(((Number) value).intValue()), (d5.e_2) continuation);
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
