/*
 * Preferences edit that passes value under UserPreferenceKeys.localAvatarPath to prefs.set and
 * returns Unit.INSTANCE. create builds a fresh instance carrying value, with the receiver in
 * preferences, and invoke runs invokeSuspend on that instance.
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

public final class PutValueEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final String value;

    public PutValueEdit(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PutValueEdit putValueEdit = new PutValueEdit(this.value, continuation);
        putValueEdit.preferences = value;
        return putValueEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((PutValueEdit) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        // value is passed as is, with no null or empty check.
        prefs.set(UserPreferenceKeys.localAvatarPath, this.value);
        return Unit.INSTANCE;
    }
}
