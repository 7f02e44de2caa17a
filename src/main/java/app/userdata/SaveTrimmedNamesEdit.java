/*
 * Stores two optional lucky-draw track values, each after passing it through trim.
 * name goes to luckyDrawTrackAwardId together with Boolean.TRUE under luckyDrawHasPrize.
 * description goes to luckyDrawTrackCampaignId. The two are handled independently, so either may
 * be written without the other. create carries both into each new instance that invoke runs.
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

public final class SaveTrimmedNamesEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final String description;
    public final String name;

    public SaveTrimmedNamesEdit(String name, String description, Continuation continuation) {
        super(2, continuation);
        this.name = name;
        this.description = description;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveTrimmedNamesEdit saveTrimmedNamesEdit = new SaveTrimmedNamesEdit(this.name, this.description, continuation);
        saveTrimmedNamesEdit.preferences = value;
        return saveTrimmedNamesEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SaveTrimmedNamesEdit) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        String name = this.name;
        if (name != null) {
            String trimmedName = kotlin.text.StringsKt.trim((CharSequence) name).toString();
            // A result of length 0 becomes null, so an empty name writes neither the award id nor
            // the prize flag; a null name skips the whole block.
            if (trimmedName.length() <= 0) {
                trimmedName = null;
            }
            if (trimmedName != null) {
                Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
                prefs.set(UserPreferenceKeys.luckyDrawTrackAwardId, trimmedName);
                // The prize flag is tied to a usable award id, so the flag is passed only when the
                // award id is.
                prefs.set(UserPreferenceKeys.luckyDrawHasPrize, Boolean.TRUE);
            }
        }
        String description = this.description;
        if (description != null) {
            String trimmedDescription = kotlin.text.StringsKt.trim((CharSequence) description).toString();
            // Same rule for description: null, or an empty result after H, means
            // luckyDrawTrackCampaignId gets no call.
            if (trimmedDescription.length() <= 0) {
                trimmedDescription = null;
            }
            if (trimmedDescription != null) {
                Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
                prefs.set(UserPreferenceKeys.luckyDrawTrackCampaignId, trimmedDescription);
            }
        }
        return Unit.INSTANCE;
    }
}
