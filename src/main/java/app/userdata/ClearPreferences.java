/*
 * Block that, run against the object create stores in preferences, calls that object's c method
 * and then clear on its field a, with no per-key work. invoke chains create and invokeSuspend, so
 * each call uses a fresh instance.
 */
package app.userdata;

import app.di2.W2_2;
import h0.b_2;

public final class ClearPreferences extends f5.i implements q5.p_2 {
    /**
     * Filled only by create, and invokeSuspend casts it to b_2.
     */
    public Object preferences;

    public ClearPreferences(int arity, d5.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final d5.e_2 create(Object obj, d5.e_2 continuation) {
        ClearPreferences clearPreferences = new ClearPreferences(2, continuation);
        clearPreferences.preferences = obj;
        return clearPreferences;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearPreferences) create(obj, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e5.a_2 suspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(obj);
        b_2 mutablePreferences = (b_2) this.preferences;
        mutablePreferences.c();
        mutablePreferences.a.clear();
        return Y4.L_2.a;
    }
}
