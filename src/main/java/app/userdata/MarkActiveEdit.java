/*
 * Preferences edit that passes UserPreferenceKeys.deviceRegistrationAttempted with Boolean.TRUE to
 * prefs.set and returns Unit.INSTANCE. invoke casts the receiver to MutablePreferences and the continuation to
 * Continuation, and create builds a fresh instance holding that receiver in preferences. invokeSuspend
 * then runs on the fresh instance, so the one invoke was called on is never given a receiver.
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

public final class MarkActiveEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public MarkActiveEdit(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MarkActiveEdit markActiveEdit = new MarkActiveEdit(2, continuation);
        markActiveEdit.preferences = value;
        return markActiveEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((MarkActiveEdit) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        prefs.set(UserPreferenceKeys.deviceRegistrationAttempted, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
