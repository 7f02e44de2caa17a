/*
 * Preferences edit that passes value under UserPreferenceKeys.registeredFcmToken to prefs.e and
 * returns Y4.L_2.a. invoke casts the receiver and continuation, create makes a fresh instance
 * carrying value with that receiver in preferences, and invokeSuspend runs on the fresh one.
 */
package app.userdata;

import app.di2.W2_2;

public final class PutIdentifierEdit extends f5.i implements q5.p_2 {
    public Object preferences;
    public final String value;

    public PutIdentifierEdit(String value, d5.e_2 continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        PutIdentifierEdit putIdentifierEdit = new PutIdentifierEdit(this.value, continuation);
        putIdentifierEdit.preferences = value;
        return putIdentifierEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((PutIdentifierEdit) create((h0.b_2) receiver, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 coroutineSuspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        h0.b_2 prefs = (h0.b_2) this.preferences;
        h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        // value is passed without any null or empty check.
        prefs.e(UserPreferenceKeys.registeredFcmToken, this.value);
        return Y4.L_2.a;
    }
}
