/*
 * Block that hands only the localAvatarPath key to the remove method of the object create stores in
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

public final class ClearLocalAvatarPath extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled only by create, and invokeSuspend casts it to MutablePreferences, so a run needs create first.
     */
    public Object preferences;

    public ClearLocalAvatarPath(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearLocalAvatarPath clearLocalAvatarPath = new ClearLocalAvatarPath(2, continuation);
        clearLocalAvatarPath.preferences = obj;
        return clearLocalAvatarPath;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearLocalAvatarPath) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        mutablePreferences.remove(UserPreferenceKeys.localAvatarPath);
        return Unit.INSTANCE;
    }
}
