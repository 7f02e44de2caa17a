/*
 * Stores two optional lucky-draw track values, each after passing it through kotlin.text.j_2.H.
 * name goes to luckyDrawTrackAwardId together with Boolean.TRUE under luckyDrawHasPrize.
 * description goes to luckyDrawTrackCampaignId. The two are handled independently, so either may
 * be written without the other. create carries both into each new instance that invoke runs.
 */
package app.userdata;

import app.di2.W2_2;

public final class SaveTrimmedNamesEdit extends f5.i implements q5.p_2 {
    public Object preferences;
    public final String description;
    public final String name;

    public SaveTrimmedNamesEdit(String name, String description, d5.e_2 continuation) {
        super(2, continuation);
        this.name = name;
        this.description = description;
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        SaveTrimmedNamesEdit saveTrimmedNamesEdit = new SaveTrimmedNamesEdit(this.name, this.description, continuation);
        saveTrimmedNamesEdit.preferences = value;
        return saveTrimmedNamesEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SaveTrimmedNamesEdit) create((h0.b_2) receiver, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 coroutineSuspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        h0.b_2 prefs = (h0.b_2) this.preferences;
        String name = this.name;
        if (name != null) {
            CharSequence trimmedName = kotlin.text.j_2.H(name).toString();
            // A result of length 0 becomes null, so an empty name writes neither the award id nor
            // the prize flag; a null name skips the whole block.
            if (trimmedName.length() <= 0) {
                trimmedName = null;
            }
            if (trimmedName != null) {
                h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
                prefs.e(UserPreferenceKeys.luckyDrawTrackAwardId, trimmedName);
                // The prize flag is tied to a usable award id, so the flag is passed only when the
                // award id is.
                prefs.e(UserPreferenceKeys.luckyDrawHasPrize, Boolean.TRUE);
            }
        }
        String description = this.description;
        if (description != null) {
            String trimmedDescription = kotlin.text.j_2.H(description).toString();
            // Same rule for description: null, or an empty result after H, means
            // luckyDrawTrackCampaignId gets no call.
            if (trimmedDescription.length() <= 0) {
                trimmedDescription = null;
            }
            if (trimmedDescription != null) {
                h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
                prefs.e(UserPreferenceKeys.luckyDrawTrackCampaignId, trimmedDescription);
            }
        }
        return Y4.L_2.a;
    }
}
