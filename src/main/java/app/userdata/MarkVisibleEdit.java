/*
 * Preferences edit that passes UserPreferenceKeys.luckyDrawHasPrize with Boolean.TRUE to prefs.e
 * and returns Y4.L_2.a. invoke casts its two arguments, asks create for a new instance whose
 * preferences holds the receiver, and runs invokeSuspend on it. The instance invoke was called on
 * never has its own preferences set by this path.
 */
package app.userdata;

import app.di2.W2_2;

public final class MarkVisibleEdit extends f5.i implements q5.p_2 {
    public Object preferences;

    public MarkVisibleEdit(int arity, d5.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        MarkVisibleEdit markVisibleEdit = new MarkVisibleEdit(2, continuation);
        markVisibleEdit.preferences = value;
        return markVisibleEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((MarkVisibleEdit) create((h0.b_2) receiver, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 coroutineSuspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        h0.b_2 prefs = (h0.b_2) this.preferences;
        h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        prefs.e(UserPreferenceKeys.luckyDrawHasPrize, Boolean.TRUE);
        return Y4.L_2.a;
    }
}
