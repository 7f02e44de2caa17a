/*
 * Edit that hands value to prefs.e under deviceSecureId, then Boolean.TRUE under
 * deviceSecureIdPresent. create copies the captured value and the receiver into each new instance,
 * and invoke runs invokeSuspend on that fresh instance.
 */
package app.userdata;

import app.di2.W2_2;

public final class PutNameEdit extends f5.i implements q5.p_2 {
    public Object preferences;
    public final String value;

    public PutNameEdit(String value, d5.e_2 continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        PutNameEdit putNameEdit = new PutNameEdit(this.value, continuation);
        putNameEdit.preferences = value;
        return putNameEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((PutNameEdit) create((h0.b_2) receiver, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 coroutineSuspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        h0.b_2 prefs = (h0.b_2) this.preferences;
        h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        prefs.e(UserPreferenceKeys.deviceSecureId, this.value);
        // The present flag is passed on every run; value is never checked for null or emptiness
        // first.
        prefs.e(UserPreferenceKeys.deviceSecureIdPresent, Boolean.TRUE);
        return Y4.L_2.a;
    }
}
