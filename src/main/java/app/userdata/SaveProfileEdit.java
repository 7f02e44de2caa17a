/*
 * Copies a UserProfile2 into preferences with one prefs.e call per field. Nullable strings and
 * userAge are passed only when non-null, so missing profile fields leave earlier stored values in
 * place. The point values and the isVerified, isActive and isRegistered values are passed on every
 * run. create hands the same profile to each new instance, and invoke runs that instance's
 * invokeSuspend with the receiver in preferences.
 */
package app.userdata;

import app.di2.W2_2;

public final class SaveProfileEdit extends f5.i implements q5.p_2 {
    public Object preferences;
    public final UserProfile2 profile;

    public SaveProfileEdit(UserProfile2 userProfile, d5.e_2 continuation) {
        super(2, continuation);
        this.profile = userProfile;
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        SaveProfileEdit saveProfileEdit = new SaveProfileEdit(this.profile, continuation);
        saveProfileEdit.preferences = value;
        return saveProfileEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SaveProfileEdit) create((h0.b_2) receiver, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 coroutineSuspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        h0.b_2 prefs = (h0.b_2) this.preferences;
        // Each optional field follows one pattern: read it from profile, skip it when null,
        // otherwise pass it under the UserPreferenceKeys entry of the same name.
        String userId = this.profile.userId;
        if (userId != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userId, userId);
        }
        String userUsername = this.profile.userUsername;
        if (userUsername != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userUsername, userUsername);
        }
        String userName = this.profile.userName;
        if (userName != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userName, userName);
        }
        String userFirstName = this.profile.userFirstName;
        if (userFirstName != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userFirstName, userFirstName);
        }
        String userLastName = this.profile.userLastName;
        if (userLastName != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userLastName, userLastName);
        }
        // A null userEmail or userPhone, like the other optional fields, makes no call, so it
        // never replaces a stored value with null.
        String userEmail = this.profile.userEmail;
        if (userEmail != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userEmail, userEmail);
        }
        String userPhone = this.profile.userPhone;
        if (userPhone != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userPhone, userPhone);
        }
        String userAvatar = this.profile.userAvatar;
        if (userAvatar != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userAvatar, userAvatar);
        }
        String userJob = this.profile.userJob;
        if (userJob != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userJob, userJob);
        }
        String userAddress = this.profile.userAddress;
        if (userAddress != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userAddress, userAddress);
        }
        String userCity = this.profile.userCity;
        if (userCity != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userCity, userCity);
        }
        String userState = this.profile.userState;
        if (userState != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userState, userState);
        }
        String userPostalCode = this.profile.userPostalCode;
        if (userPostalCode != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userPostalCode, userPostalCode);
        }
        String userCountry = this.profile.userCountry;
        if (userCountry != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userCountry, userCountry);
        }
        String userGender = this.profile.userGender;
        if (userGender != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userGender, userGender);
        }
        // userAge is a Number reduced to an Integer with intValue. A Double 27.9 becomes 27, and a
        // Long beyond int range keeps only its low 32 bits.
        Number userAge = this.profile.userAge;
        if (userAge != null) {
            h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
            prefs.e(UserPreferenceKeys.userAge, new Integer(userAge.intValue()));
        }
        h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        // rewardPoints is boxed by new Integer and passed on every run, so a zero is stored rather
        // than skipped.
        prefs.e(UserPreferenceKeys.rewardPoints, new Integer(this.profile.rewardPoints));
        // tierName and tierCode are skipped when null, unlike the point values around them.
        String tierName = this.profile.tierName;
        if (tierName != null) {
            prefs.e(UserPreferenceKeys.tierName, tierName);
        }
        String tierCode = this.profile.tierCode;
        if (tierCode != null) {
            prefs.e(UserPreferenceKeys.tierCode, tierCode);
        }
        // minTierPoint and maxTierPoint are passed on every run with no range check between them.
        prefs.e(UserPreferenceKeys.minTierPoint, new Integer(this.profile.minTierPoint));
        prefs.e(UserPreferenceKeys.maxTierPoint, new Integer(this.profile.maxTierPoint));
        // The three status values come straight from the profile with no null check. isRegistered
        // is the same key SaveTitleEdit passes its enabled flag under.
        prefs.e(UserPreferenceKeys.isVerified, this.profile.isVerified);
        prefs.e(UserPreferenceKeys.isActive, this.profile.isActive);
        prefs.e(UserPreferenceKeys.isRegistered, this.profile.isRegistered);
        // deviceImei and deviceModel share their keys with SaveTitleEdit, so both edits pass
        // values under the same entries.
        String deviceImei = this.profile.deviceImei;
        if (deviceImei != null) {
            prefs.e(UserPreferenceKeys.deviceImei, deviceImei);
        }
        String deviceModel = this.profile.deviceModel;
        if (deviceModel != null) {
            prefs.e(UserPreferenceKeys.deviceModel, deviceModel);
        }
        String myDeviceUrl = this.profile.myDeviceUrl;
        if (myDeviceUrl != null) {
            // myDeviceUrl is run through kotlin.text.j_2.H and passed only if kotlin.text.j_2.t on
            // that result is false. The H result, not the raw field, is what reaches prefs.e.
            String trimmedUrl = kotlin.text.j_2.H(myDeviceUrl).toString();
            if (!kotlin.text.j_2.t(trimmedUrl)) {
                prefs.e(UserPreferenceKeys.myDeviceUrl, trimmedUrl);
            }
        }
        return Y4.L_2.a;
    }
}
