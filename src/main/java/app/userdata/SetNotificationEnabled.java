/*
 * Two-argument block that, run against the object create stores in preferences, passes the
 * isNotificationEnable key and the captured flag, boxed as a Boolean, to that object's set method.
 * invoke builds a fresh instance through create and runs it at once, so every run uses the flag
 * given at construction.
 */
package app.userdata;

import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetNotificationEnabled extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, and invokeSuspend casts it to MutablePreferences, so it must be filled before a run.
     */
    public Object preferences;

    public final boolean enabled;

    public SetNotificationEnabled(boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetNotificationEnabled setNotificationEnabled = new SetNotificationEnabled(this.enabled, continuation);
        setNotificationEnabled.preferences = obj;
        return setNotificationEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetNotificationEnabled) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.preferences).set(UserPreferenceKeys.isNotificationEnable, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
