/*
 * Block that hands the five lucky draw keys, award id, campaign id, prize flag, participated
 * campaign ids and the auto open flag, to the d method of the object create stores, in that order
 * and in one run. ClearAutoOpenLuckyDraw covers only the last of these.
 */
package app.userdata;

import app.di2.W2_2;
import h0.b_2;

public final class ClearLuckyDrawKeys extends f5.i implements q5.p_2 {
    /**
     * Filled only by create, and invokeSuspend casts it to b_2.
     */
    public Object preferences;

    public ClearLuckyDrawKeys(int arity, d5.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final d5.e_2 create(Object obj, d5.e_2 continuation) {
        ClearLuckyDrawKeys clearLuckyDrawKeys = new ClearLuckyDrawKeys(2, continuation);
        clearLuckyDrawKeys.preferences = obj;
        return clearLuckyDrawKeys;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearLuckyDrawKeys) create(obj, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e5.a_2 suspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(obj);
        b_2 mutablePreferences = (b_2) this.preferences;
        mutablePreferences.d(UserPreferenceKeys.luckyDrawTrackAwardId);
        mutablePreferences.d(UserPreferenceKeys.luckyDrawTrackCampaignId);
        mutablePreferences.d(UserPreferenceKeys.luckyDrawHasPrize);
        mutablePreferences.d(UserPreferenceKeys.luckyDrawParticipatedCampaignIds);
        mutablePreferences.d(UserPreferenceKeys.autoOpenLuckyDrawAfterSignup);
        return Y4.L_2.a;
    }
}
