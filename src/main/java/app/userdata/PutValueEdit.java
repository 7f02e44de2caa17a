/*
 * Preferences edit that passes value under UserPreferenceKeys.localAvatarPath to prefs.e and
 * returns Y4.L_2.a. create builds a fresh instance carrying value, with the receiver in
 * preferences, and invoke runs invokeSuspend on that instance.
 */
package app.userdata;

import app.di2.W2_2;

public final class PutValueEdit extends f5.i implements q5.p_2 {
    public Object preferences;
    public final String value;

    public PutValueEdit(String value, d5.e_2 continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        PutValueEdit putValueEdit = new PutValueEdit(this.value, continuation);
        putValueEdit.preferences = value;
        return putValueEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((PutValueEdit) create((h0.b_2) receiver, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 coroutineSuspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        h0.b_2 prefs = (h0.b_2) this.preferences;
        h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        // value is passed as is, with no null or empty check.
        prefs.e(UserPreferenceKeys.localAvatarPath, this.value);
        return Y4.L_2.a;
    }
}
