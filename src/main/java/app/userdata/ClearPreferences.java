/*
 * Block that, run against the object create stores in preferences, calls that object's clear
 * method, with no per-key work. invoke chains create and invokeSuspend, so
 * each call uses a fresh instance.
 */
package app.userdata;

import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearPreferences extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled only by create, and invokeSuspend casts it to MutablePreferences.
     */
    public Object preferences;

    public ClearPreferences(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearPreferences clearPreferences = new ClearPreferences(2, continuation);
        clearPreferences.preferences = obj;
        return clearPreferences;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearPreferences) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        mutablePreferences.clear();
        return Unit.INSTANCE;
    }
}
