/*
 * Two-argument block that passes the rewardPoints key and the captured point count, boxed as an
 * Integer, to the set method of the object create stores in preferences. invoke builds a fresh
 * instance through create and runs it at once.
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

public final class SetRewardPoints extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    /**
     * Copied into every instance create makes, so the value written is the one given at
     * construction.
     */
    public final int points;

    public SetRewardPoints(int points, Continuation continuation) {
        super(2, continuation);
        this.points = points;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetRewardPoints setRewardPoints = new SetRewardPoints(this.points, continuation);
        setRewardPoints.preferences = obj;
        return setRewardPoints;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetRewardPoints) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        // For example, new SetRewardPoints(150, c) sends Integer 150 with the rewardPoints key,
        // and a zero or negative count goes through unchanged.
        mutablePreferences.set(UserPreferenceKeys.rewardPoints, Integer.valueOf(this.points));
        return Unit.INSTANCE;
    }
}
