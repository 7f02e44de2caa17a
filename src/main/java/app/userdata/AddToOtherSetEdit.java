/*
 * Adds value to the set stored under luckyDrawParticipatedCampaignIds. The current set comes from
 * prefs.get, an updated Set is built through toMutableSet, value is added to it, and the
 * result goes back under the same key via prefs.set. create copies value and the receiver into the
 * fresh instance that invoke runs.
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

public final class AddToOtherSetEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final String value;

    public AddToOtherSetEdit(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        AddToOtherSetEdit addToOtherSetEdit = new AddToOtherSetEdit(this.value, continuation);
        addToOtherSetEdit.preferences = value;
        return addToOtherSetEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((AddToOtherSetEdit) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        Preferences.Key key = UserPreferenceKeys.luckyDrawParticipatedCampaignIds;
        Set set = (Set) prefs.get(key);
        // Before the key has any entry, prefs.get returns null and kotlin.collections.SetsKt.emptySet() is used
        // instead, so H is never handed null.
        if (set == null) {
            set = kotlin.collections.SetsKt.emptySet();
        }
        Set updated = kotlin.collections.CollectionsKt.toMutableSet(set);
        // Adding a campaign id that is already present leaves the set unchanged, yet prefs.set is
        // still called with it.
        updated.add(this.value);
        prefs.set(key, updated);
        return Unit.INSTANCE;
    }
}
