/*
 * Block that hands the lastDailyClaimDate key and then the dailyStreakDay key to the d method of
 * the object create stores, so both daily claim keys go through in one run. invoke builds a fresh
 * instance through create and runs it straight away.
 */
package app.userdata;

import app.di2.W2_2;
import h0.b_2;
import h0.d_2;

public final class ClearDailyClaimKeys extends f5.i implements q5.p_2 {
    /**
     * Filled only by create, and invokeSuspend casts it to b_2, so a run needs create first.
     */
    public Object preferences;

    public ClearDailyClaimKeys(int arity, d5.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final d5.e_2 create(Object obj, d5.e_2 continuation) {
        ClearDailyClaimKeys clearDailyClaimKeys = new ClearDailyClaimKeys(2, continuation);
        clearDailyClaimKeys.preferences = obj;
        return clearDailyClaimKeys;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearDailyClaimKeys) create(obj, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e5.a_2 suspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(obj);
        b_2 mutablePreferences = (b_2) this.preferences;
        d_2 lastClaimKey = UserPreferenceKeys.lastDailyClaimDate;
        mutablePreferences.d(lastClaimKey);
        mutablePreferences.d(UserPreferenceKeys.dailyStreakDay);
        return Y4.L_2.a;
    }
}
