/*
 * Adds value to the set stored under eventRewardClaimedIds. It reads the set with prefs.b, builds
 * an updated Set through kotlin.collections.i.H, adds value to it and passes it back with prefs.f
 * under the same key. create carries value into each new instance that invoke runs.
 */
package app.userdata;

import app.di2.W2_2;

import java.util.Set;

public final class AddToSetEdit extends f5.i implements q5.p_2 {
    public Object preferences;
    public final String value;

    public AddToSetEdit(String value, d5.e_2 continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        AddToSetEdit addToSetEdit = new AddToSetEdit(this.value, continuation);
        addToSetEdit.preferences = value;
        return addToSetEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((AddToSetEdit) create((h0.b_2) receiver, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 coroutineSuspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        h0.b_2 prefs = (h0.b_2) this.preferences;
        h0.d_2 key = UserPreferenceKeys.eventRewardClaimedIds;
        Set set = (Set) prefs.b(key);
        // A null from prefs.b, as when the key has no entry yet, is replaced by
        // kotlin.collections.t_2.S, so H always receives a set.
        if (set == null) {
            set = kotlin.collections.t_2.S;
        }
        Set updated = kotlin.collections.i.H(set);
        // If value is already present, Set.add leaves the set unchanged, but prefs.f is still
        // called.
        updated.add(this.value);
        prefs.f(key, updated);
        return Y4.L_2.a;
    }
}
