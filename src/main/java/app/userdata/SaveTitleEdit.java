/*
 * Stores device registration details. title goes under deviceImei only when it is non-null and
 * kotlin.text.StringsKt.isBlank(title) is false. subtitle, source and enabled go under deviceModel,
 * registrationStatus and isRegistered, and deviceRegistrationAttempted is set to Boolean.TRUE.
 * create passes all four captured values to the new instance that invoke runs.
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

public final class SaveTitleEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final boolean enabled;
    public final String source;
    public final String subtitle;
    public final String title;

    public SaveTitleEdit(String title, String subtitle, String source, boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.title = title;
        this.subtitle = subtitle;
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveTitleEdit saveTitleEdit = new SaveTitleEdit(this.title, this.subtitle, this.source, this.enabled, continuation);
        saveTitleEdit.preferences = value;
        return saveTitleEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SaveTitleEdit) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        String title = this.title;
        // When this check fails, no call is made, so any deviceImei from earlier runs is left as
        // it was.
        if (title != null && !kotlin.text.StringsKt.isBlank(title)) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.deviceImei, title);
        }
        Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        // subtitle and source are passed without a null check, unlike title.
        prefs.set(UserPreferenceKeys.deviceModel, this.subtitle);
        prefs.set(UserPreferenceKeys.registrationStatus, this.source);
        prefs.set(UserPreferenceKeys.isRegistered, Boolean.valueOf(this.enabled));
        // The attempted flag is set on every run, whatever enabled holds.
        prefs.set(UserPreferenceKeys.deviceRegistrationAttempted, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
