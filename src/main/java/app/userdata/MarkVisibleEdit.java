/*
 * Preferences edit that passes UserPreferenceKeys.luckyDrawHasPrize with Boolean.TRUE to prefs.set
 * and returns Unit.INSTANCE. invoke casts its two arguments, asks create for a new instance whose
 * preferences holds the receiver, and runs invokeSuspend on it. The instance invoke was called on
 * never has its own preferences set by this path.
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

public final class MarkVisibleEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;

    public MarkVisibleEdit(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MarkVisibleEdit markVisibleEdit = new MarkVisibleEdit(2, continuation);
        markVisibleEdit.preferences = value;
        return markVisibleEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((MarkVisibleEdit) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        prefs.set(UserPreferenceKeys.luckyDrawHasPrize, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
