/*
 * Two-argument block that, run against the object create stores in preferences, passes the
 * isNotificationEnable key and the captured flag, boxed as a Boolean, to that object's e method.
 * invoke builds a fresh instance through create and runs it at once, so every run uses the flag
 * given at construction.
 */
package app.userdata;

import app.di2.W2_2;
import h0.b_2;

public final class SetNotificationEnabled extends f5.i implements q5.p_2 {
    /**
     * Set only by create, and invokeSuspend casts it to b_2, so it must be filled before a run.
     */
    public Object preferences;

    public final boolean enabled;

    public SetNotificationEnabled(boolean enabled, d5.e_2 continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final d5.e_2 create(Object obj, d5.e_2 continuation) {
        SetNotificationEnabled setNotificationEnabled = new SetNotificationEnabled(this.enabled, continuation);
        setNotificationEnabled.preferences = obj;
        return setNotificationEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetNotificationEnabled) create(obj, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e5.a_2 suspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(obj);
        ((b_2) this.preferences).e(UserPreferenceKeys.isNotificationEnable, Boolean.valueOf(this.enabled));
        return Y4.L_2.a;
    }
}
