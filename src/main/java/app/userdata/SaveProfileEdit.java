/*
 * Copies a UserProfile2 into preferences with one prefs.set call per field. Nullable strings and
 * userAge are passed only when non-null, so missing profile fields leave earlier stored values in
 * place. The point values and the isVerified, isActive and isRegistered values are passed on every
 * run. create hands the same profile to each new instance, and invoke runs that instance's
 * invokeSuspend with the receiver in preferences.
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

public final class SaveProfileEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final UserProfile2 profile;

    public SaveProfileEdit(UserProfile2 userProfile, Continuation continuation) {
        super(2, continuation);
        this.profile = userProfile;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveProfileEdit saveProfileEdit = new SaveProfileEdit(this.profile, continuation);
        saveProfileEdit.preferences = value;
        return saveProfileEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SaveProfileEdit) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        // Each optional field follows one pattern: read it from profile, skip it when null,
        // otherwise pass it under the UserPreferenceKeys entry of the same name.
        String userId = this.profile.getUserId();
        if (userId != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userId, userId);
        }
        String userUsername = this.profile.getUsername();
        if (userUsername != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userUsername, userUsername);
        }
        String userName = this.profile.getName();
        if (userName != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userName, userName);
        }
        String userFirstName = this.profile.getFirstName();
        if (userFirstName != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userFirstName, userFirstName);
        }
        String userLastName = this.profile.getLastName();
        if (userLastName != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userLastName, userLastName);
        }
        // A null userEmail or userPhone, like the other optional fields, makes no call, so it
        // never replaces a stored value with null.
        String userEmail = this.profile.getEmail();
        if (userEmail != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userEmail, userEmail);
        }
        String userPhone = this.profile.getPhone();
        if (userPhone != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userPhone, userPhone);
        }
        String userAvatar = this.profile.getImageAvatar();
        if (userAvatar != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userAvatar, userAvatar);
        }
        String userJob = this.profile.getJob();
        if (userJob != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userJob, userJob);
        }
        String userAddress = this.profile.getAddress();
        if (userAddress != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userAddress, userAddress);
        }
        String userCity = this.profile.getCity();
        if (userCity != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userCity, userCity);
        }
        String userState = this.profile.getState();
        if (userState != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userState, userState);
        }
        String userPostalCode = this.profile.getPostalCode();
        if (userPostalCode != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userPostalCode, userPostalCode);
        }
        String userCountry = this.profile.getCountry();
        if (userCountry != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userCountry, userCountry);
        }
        String userGender = this.profile.getGender();
        if (userGender != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userGender, userGender);
        }
        // userAge is a Number reduced to an Integer with intValue. A Double 27.9 becomes 27, and a
        // Long beyond int range keeps only its low 32 bits.
        Number userAge = this.profile.getAge();
        if (userAge != null) {
            Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.set(UserPreferenceKeys.userAge, new Integer(userAge.intValue()));
        }
        Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        // rewardPoints is boxed by new Integer and passed on every run, so a zero is stored rather
        // than skipped.
        prefs.set(UserPreferenceKeys.rewardPoints, new Integer(this.profile.getRewardPoints()));
        // tierName and tierCode are skipped when null, unlike the point values around them.
        String tierName = this.profile.getTierName();
        if (tierName != null) {
            prefs.set(UserPreferenceKeys.tierName, tierName);
        }
        String tierCode = this.profile.getTierCode();
        if (tierCode != null) {
            prefs.set(UserPreferenceKeys.tierCode, tierCode);
        }
        // minTierPoint and maxTierPoint are passed on every run with no range check between them.
        prefs.set(UserPreferenceKeys.minTierPoint, new Integer(this.profile.getMinTierPoint()));
        prefs.set(UserPreferenceKeys.maxTierPoint, new Integer(this.profile.getMaxTierPoint()));
        // The three status values come straight from the profile with no null check. isRegistered
        // is the same key SaveTitleEdit passes its enabled flag under.
        prefs.set(UserPreferenceKeys.isVerified, this.profile.isVerified());
        prefs.set(UserPreferenceKeys.isActive, this.profile.isActive());
        prefs.set(UserPreferenceKeys.isRegistered, this.profile.isRegistered());
        // deviceImei and deviceModel share their keys with SaveTitleEdit, so both edits pass
        // values under the same entries.
        String deviceImei = this.profile.getDeviceImei();
        if (deviceImei != null) {
            prefs.set(UserPreferenceKeys.deviceImei, deviceImei);
        }
        String deviceModel = this.profile.getDeviceModel();
        if (deviceModel != null) {
            prefs.set(UserPreferenceKeys.deviceModel, deviceModel);
        }
        String myDeviceUrl = this.profile.getMyDeviceUrl();
        if (myDeviceUrl != null) {
            // myDeviceUrl is run through trim and passed only if isBlank on
            // that result is false. The H result, not the raw field, is what reaches prefs.set.
            String trimmedUrl = kotlin.text.StringsKt.trim((CharSequence) myDeviceUrl).toString();
            if (!kotlin.text.StringsKt.isBlank(trimmedUrl)) {
                prefs.set(UserPreferenceKeys.myDeviceUrl, trimmedUrl);
            }
        }
        return Unit.INSTANCE;
    }
}
