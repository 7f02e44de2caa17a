/*
 * Preferences edit that passes UserPreferenceKeys.autoOpenLuckyDrawAfterSignup with Boolean.TRUE
 * to prefs.e and returns Y4.L_2.a. invoke casts its arguments to h0.b_2 and d5.e_2, gets a new
 * instance from create with the receiver stored in preferences, and runs invokeSuspend on that new
 * instance. The instance invoke is called on keeps its own preferences unchanged.
 */
package app.userdata;

import app.di2.W2_2;

public final class MarkEnabledEdit extends f5.i implements q5.p_2 {
    public Object preferences;

    public MarkEnabledEdit(int arity, d5.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        MarkEnabledEdit markEnabledEdit = new MarkEnabledEdit(2, continuation);
        markEnabledEdit.preferences = value;
        return markEnabledEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((MarkEnabledEdit) create((h0.b_2) receiver, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 coroutineSuspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        h0.b_2 prefs = (h0.b_2) this.preferences;
        h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        prefs.e(UserPreferenceKeys.autoOpenLuckyDrawAfterSignup, Boolean.TRUE);
        return Y4.L_2.a;
    }
}
