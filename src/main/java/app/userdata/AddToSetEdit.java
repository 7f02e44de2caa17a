/*
 * Adds value to the set stored under eventRewardClaimedIds. It reads the set with prefs.get, builds
 * an updated Set through toMutableSet, adds value to it and passes it back with prefs.set
 * under the same key. create carries value into each new instance that invoke runs.
 */
package app.userdata;

import kotlin.ResultKt;

import java.util.Set;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AddToSetEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final String value;

    public AddToSetEdit(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AddToSetEdit addToSetEdit = new AddToSetEdit(this.value, continuation);
        addToSetEdit.preferences = value;
        return addToSetEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((AddToSetEdit) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        Preferences.Key key = UserPreferenceKeys.eventRewardClaimedIds;
        Set set = (Set) prefs.get(key);
        // A null from prefs.get, as when the key has no entry yet, is replaced by
        // kotlin.collections.SetsKt.emptySet(), so H always receives a set.
        if (set == null) {
            set = kotlin.collections.SetsKt.emptySet();
        }
        Set updated = kotlin.collections.CollectionsKt.toMutableSet(set);
        // If value is already present, Set.add leaves the set unchanged, but prefs.set is still
        // called.
        updated.add(this.value);
        prefs.set(key, updated);
        return Unit.INSTANCE;
    }
}
