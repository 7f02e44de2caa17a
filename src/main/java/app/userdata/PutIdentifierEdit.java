/*
 * Preferences edit that passes value under UserPreferenceKeys.registeredFcmToken to prefs.set and
 * returns Unit.INSTANCE. invoke casts the receiver and continuation, create makes a fresh instance
 * carrying value with that receiver in preferences, and invokeSuspend runs on the fresh one.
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

public final class PutIdentifierEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final String value;

    public PutIdentifierEdit(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PutIdentifierEdit putIdentifierEdit = new PutIdentifierEdit(this.value, continuation);
        putIdentifierEdit.preferences = value;
        return putIdentifierEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((PutIdentifierEdit) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        // value is passed without any null or empty check.
        prefs.set(UserPreferenceKeys.registeredFcmToken, this.value);
        return Unit.INSTANCE;
    }
}
