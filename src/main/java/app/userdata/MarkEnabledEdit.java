/*
 * Preferences edit that passes UserPreferenceKeys.autoOpenLuckyDrawAfterSignup with Boolean.TRUE
 * to prefs.set and returns Unit.INSTANCE. invoke casts its arguments to MutablePreferences and Continuation, gets a new
 * instance from create with the receiver stored in preferences, and runs invokeSuspend on that new
 * instance. The instance invoke is called on keeps its own preferences unchanged.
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

public final class MarkEnabledEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public MarkEnabledEdit(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MarkEnabledEdit markEnabledEdit = new MarkEnabledEdit(2, continuation);
        markEnabledEdit.preferences = value;
        return markEnabledEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((MarkEnabledEdit) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        prefs.set(UserPreferenceKeys.autoOpenLuckyDrawAfterSignup, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
