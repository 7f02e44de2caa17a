/*
 * Preferences edit that passes UserPreferenceKeys.deviceRegistrationAttempted with Boolean.TRUE to
 * prefs.e and returns Y4.L_2.a. invoke casts the receiver to h0.b_2 and the continuation to
 * d5.e_2, and create builds a fresh instance holding that receiver in preferences. invokeSuspend
 * then runs on the fresh instance, so the one invoke was called on is never given a receiver.
 */
package app.userdata;

import app.di2.W2_2;

public final class MarkActiveEdit extends f5.i implements q5.p_2 {
    public Object preferences;

    public MarkActiveEdit(int arity, d5.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        MarkActiveEdit markActiveEdit = new MarkActiveEdit(2, continuation);
        markActiveEdit.preferences = value;
        return markActiveEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((MarkActiveEdit) create((h0.b_2) receiver, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 coroutineSuspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        h0.b_2 prefs = (h0.b_2) this.preferences;
        h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        prefs.e(UserPreferenceKeys.deviceRegistrationAttempted, Boolean.TRUE);
        return Y4.L_2.a;
    }
}
