/*
 * Two-argument block that passes a fixed legal version string under acceptedLegalVersion, then the
 * current time in milliseconds under acceptedLegalAtMillis, to the set method of the object create
 * stores. invoke builds a fresh instance and runs it, so both values are sent in the same run.
 */
package app.userdata;

import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveLegalAcceptance extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public SaveLegalAcceptance(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create always passes 2 here, whatever the arity of the instance it is called on.
        SaveLegalAcceptance saveLegalAcceptance = new SaveLegalAcceptance(2, continuation);
        saveLegalAcceptance.preferences = obj;
        return saveLegalAcceptance;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveLegalAcceptance) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        mutablePreferences.set(UserPreferenceKeys.acceptedLegalVersion, "2026-08-10");
        // The clock is read when invokeSuspend runs, not when the block is built, so each run
        // records its own run time.
        mutablePreferences.set(UserPreferenceKeys.acceptedLegalAtMillis, Long.valueOf(System.currentTimeMillis()));
        return Unit.INSTANCE;
    }
}
