/*
 * Block that hands the five lucky draw keys, award id, campaign id, prize flag, participated
 * campaign ids and the auto open flag, to the remove method of the object create stores, in that order
 * and in one run. ClearAutoOpenLuckyDraw covers only the last of these.
 */
package app.userdata;

import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearLuckyDrawKeys extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled only by create, and invokeSuspend casts it to MutablePreferences.
     */
    public Object preferences;

    public ClearLuckyDrawKeys(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearLuckyDrawKeys clearLuckyDrawKeys = new ClearLuckyDrawKeys(2, continuation);
        clearLuckyDrawKeys.preferences = obj;
        return clearLuckyDrawKeys;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearLuckyDrawKeys) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        mutablePreferences.remove(UserPreferenceKeys.luckyDrawTrackAwardId);
        mutablePreferences.remove(UserPreferenceKeys.luckyDrawTrackCampaignId);
        mutablePreferences.remove(UserPreferenceKeys.luckyDrawHasPrize);
        mutablePreferences.remove(UserPreferenceKeys.luckyDrawParticipatedCampaignIds);
        mutablePreferences.remove(UserPreferenceKeys.autoOpenLuckyDrawAfterSignup);
        return Unit.INSTANCE;
    }
}
