/*
 * Block that hands only the localAvatarPath key to the d method of the object create stores in
 * preferences. invoke builds a fresh instance through create and runs it at once, leaving every
 * other key alone.
 */
package app.userdata;

import app.di2.W2_2;
import h0.b_2;

public final class ClearLocalAvatarPath extends f5.i implements q5.p_2 {
    /**
     * Filled only by create, and invokeSuspend casts it to b_2, so a run needs create first.
     */
    public Object preferences;

    public ClearLocalAvatarPath(int arity, d5.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final d5.e_2 create(Object obj, d5.e_2 continuation) {
        ClearLocalAvatarPath clearLocalAvatarPath = new ClearLocalAvatarPath(2, continuation);
        clearLocalAvatarPath.preferences = obj;
        return clearLocalAvatarPath;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearLocalAvatarPath) create(obj, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e5.a_2 suspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(obj);
        b_2 mutablePreferences = (b_2) this.preferences;
        mutablePreferences.d(UserPreferenceKeys.localAvatarPath);
        return Y4.L_2.a;
    }
}
