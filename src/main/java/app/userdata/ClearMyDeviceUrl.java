/*
 * Block that hands only the myDeviceUrl key to the remove method of the object create stores in
 * preferences. invoke builds a fresh instance through create and runs it at once, leaving every
 * other key alone.
 */
package app.userdata;

import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearMyDeviceUrl extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled only by create, and invokeSuspend casts it to MutablePreferences.
     */
    public Object preferences;

    public ClearMyDeviceUrl(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearMyDeviceUrl clearMyDeviceUrl = new ClearMyDeviceUrl(2, continuation);
        clearMyDeviceUrl.preferences = obj;
        return clearMyDeviceUrl;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearMyDeviceUrl) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        mutablePreferences.remove(UserPreferenceKeys.myDeviceUrl);
        return Unit.INSTANCE;
    }
}
