/*
 * Stores device registration details. title goes under deviceImei only when it is non-null and
 * kotlin.text.j_2.t(title) is false. subtitle, source and enabled go under deviceModel,
 * registrationStatus and isRegistered, and deviceRegistrationAttempted is set to Boolean.TRUE.
 * create passes all four captured values to the new instance that invoke runs.
 */
package app.userdata;

import app.di2.W2_2;

public final class SaveTitleEdit extends f5.i implements q5.p_2 {
    public Object preferences;
    public final boolean enabled;
    public final String source;
    public final String subtitle;
    public final String title;

    public SaveTitleEdit(String title, String subtitle, String source, boolean enabled, d5.e_2 continuation) {
        super(2, continuation);
        this.title = title;
        this.subtitle = subtitle;
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        SaveTitleEdit saveTitleEdit = new SaveTitleEdit(this.title, this.subtitle, this.source, this.enabled, continuation);
        saveTitleEdit.preferences = value;
        return saveTitleEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SaveTitleEdit) create((h0.b_2) receiver, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 coroutineSuspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        h0.b_2 prefs = (h0.b_2) this.preferences;
        String title = this.title;
        // When this check fails, no call is made, so any deviceImei from earlier runs is left as
        // it was.
        if (title != null && !kotlin.text.j_2.t(title)) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.deviceImei, title);
        }
        h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        // subtitle and source are passed without a null check, unlike title.
        prefs.e(UserPreferenceKeys.deviceModel, this.subtitle);
        prefs.e(UserPreferenceKeys.registrationStatus, this.source);
        prefs.e(UserPreferenceKeys.isRegistered, Boolean.valueOf(this.enabled));
        // The attempted flag is set on every run, whatever enabled holds.
        prefs.e(UserPreferenceKeys.deviceRegistrationAttempted, Boolean.TRUE);
        return Y4.L_2.a;
    }
}
