/*
 * Adds value to the set stored under luckyDrawParticipatedCampaignIds. The current set comes from
 * prefs.b, an updated Set is built through kotlin.collections.i.H, value is added to it, and the
 * result goes back under the same key via prefs.f. create copies value and the receiver into the
 * fresh instance that invoke runs.
 */
package app.userdata;

import app.di2.W2_2;

import java.util.Set;

public final class AddToOtherSetEdit extends f5.i implements q5.p_2 {
    public Object preferences;
    public final String value;

    public AddToOtherSetEdit(String value, d5.e_2 continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        AddToOtherSetEdit addToOtherSetEdit = new AddToOtherSetEdit(this.value, continuation);
        addToOtherSetEdit.preferences = value;
        return addToOtherSetEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((AddToOtherSetEdit) create((h0.b_2) receiver, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 coroutineSuspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        h0.b_2 prefs = (h0.b_2) this.preferences;
        h0.d_2 key = UserPreferenceKeys.luckyDrawParticipatedCampaignIds;
        Set set = (Set) prefs.b(key);
        // Before the key has any entry, prefs.b returns null and kotlin.collections.t_2.S is used
        // instead, so H is never handed null.
        if (set == null) {
            set = kotlin.collections.t_2.S;
        }
        Set updated = kotlin.collections.i.H(set);
        // Adding a campaign id that is already present leaves the set unchanged, yet prefs.f is
        // still called with it.
        updated.add(this.value);
        prefs.f(key, updated);
        return Y4.L_2.a;
    }
}
