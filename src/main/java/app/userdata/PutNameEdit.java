/*
 * Edit that hands value to prefs.set under deviceSecureId, then Boolean.TRUE under
 * deviceSecureIdShared. create copies the captured value and the receiver into each new instance,
 * and invoke runs invokeSuspend on that fresh instance.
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

public final class PutNameEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final String value;

    public PutNameEdit(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PutNameEdit putNameEdit = new PutNameEdit(this.value, continuation);
        putNameEdit.preferences = value;
        return putNameEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((PutNameEdit) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        prefs.set(UserPreferenceKeys.deviceSecureId, this.value);
        // The present flag is passed on every run; value is never checked for null or emptiness
        // first.
        prefs.set(UserPreferenceKeys.deviceSecureIdShared, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
