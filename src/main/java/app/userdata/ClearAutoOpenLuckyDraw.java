/*
 * Block that hands only the autoOpenLuckyDrawAfterSignup key to the d method of the object create
 * stores. Unlike ClearLuckyDrawKeys, which passes this key among five, it leaves the other lucky
 * draw keys alone.
 */
package app.userdata;

import app.di2.W2_2;
import h0.b_2;

public final class ClearAutoOpenLuckyDraw extends f5.i implements q5.p_2 {
    /**
     * Filled only by create, and invokeSuspend casts it to b_2, so a run needs create first.
     */
    public Object preferences;

    public ClearAutoOpenLuckyDraw(int arity, d5.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final d5.e_2 create(Object obj, d5.e_2 continuation) {
        ClearAutoOpenLuckyDraw clearAutoOpenLuckyDraw = new ClearAutoOpenLuckyDraw(2, continuation);
        clearAutoOpenLuckyDraw.preferences = obj;
        return clearAutoOpenLuckyDraw;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearAutoOpenLuckyDraw) create(obj, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e5.a_2 suspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(obj);
        b_2 mutablePreferences = (b_2) this.preferences;
        mutablePreferences.d(UserPreferenceKeys.autoOpenLuckyDrawAfterSignup);
        return Y4.L_2.a;
    }
}
