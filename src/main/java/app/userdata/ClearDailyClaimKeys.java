/*
 * Block that hands the lastDailyClaimDate key and then the dailyStreakDay key to the remove method of
 * the object create stores, so both daily claim keys go through in one run. invoke builds a fresh
 * instance through create and runs it straight away.
 */
package app.userdata;

import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearDailyClaimKeys extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled only by create, and invokeSuspend casts it to MutablePreferences, so a run needs create first.
     */
    public Object preferences;

    public ClearDailyClaimKeys(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearDailyClaimKeys clearDailyClaimKeys = new ClearDailyClaimKeys(2, continuation);
        clearDailyClaimKeys.preferences = obj;
        return clearDailyClaimKeys;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearDailyClaimKeys) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key lastClaimKey = UserPreferenceKeys.lastDailyClaimDate;
        mutablePreferences.remove(lastClaimKey);
        mutablePreferences.remove(UserPreferenceKeys.dailyStreakDay);
        return Unit.INSTANCE;
    }
}
