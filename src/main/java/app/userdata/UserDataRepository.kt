/*
 * Maps the user preferences DataStore into three observable models and wraps single-key reads and
 * writes over the same keys. The flows emit again after every edit, the getters take one current
 * snapshot with first(), and each setter commits in one edit transaction. eventRewardClaimedIds is
 * shared: setEmail and clearUserData change it, and isValueInSet reads it.
 */
package app.userdata

import android.content.Context

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class UserDataRepository(val context: Context) {

    /**
     * A missing or out-of-range streak falls back to 1 instead of being clamped, so a stored 15 or
     * 0 reads as 1 while 7 stays 7.
     */
    val checkInStore = context.userDataStore.data.map { prefs ->
        DailyCheckInState(
            lastClaimDate = prefs[UserPreferenceKeys.lastDailyClaimDate],
            streakDay = prefs[UserPreferenceKeys.dailyStreakDay]
                ?.takeIf { it in 1..14 }
                ?: 1
        )
    }

    /**
     * The logged-in flag that SaveSessionEdit sets; absent reads as false.
     */
    val sessionStore = ProjectedFlow<Boolean>(context.userDataStore.data, 2)

    /**
     * The stored profile, as PreferenceMapper reads it into a UserProfile2.
     */
    val userStore = ProjectedFlow<UserProfile2>(context.userDataStore.data, 3)

    suspend fun saveDailyCheckIn(
        token: String,
        refreshToken: String?,
        tokenType: String,
        expiresInSeconds: Long?
    ) {
        // SaveSessionEdit stores the tokens, sets isLoggedIn and turns expiresInSeconds into an
        // absolute expiresAt; a null refreshToken or expiry leaves the stored value untouched.
        context.userDataStore.edit(
            SaveSessionEdit(token, refreshToken, tokenType, expiresInSeconds, null)
                as suspend (MutablePreferences) -> Unit
        )
    }

    suspend fun setPreference(intentRaw: String?, targetPackage: String?) {
        // Unlike saveDailyCheckIn, both keys are always written: null becomes "", and each value
        // is trimmed, then cut to 200 characters.
        context.userDataStore.edit { prefs ->
            prefs[UserPreferenceKeys.luckyDrawTrackAwardId] = intentRaw.orEmpty().trim().take(200)
            prefs[UserPreferenceKeys.luckyDrawTrackCampaignId] = targetPackage.orEmpty().trim().take(200)
        }
    }

    suspend fun setCheckInState(state: UserProfile2) {
        // SaveProfileEdit writes one key per field; null text fields leave the stored value.
        context.userDataStore.edit(SaveProfileEdit(state, null) as suspend (MutablePreferences) -> Unit)
    }

    suspend fun setStreakDay(streakDay: Int) {
        // Clamps into the same 1..14 range that checkInStore accepts, so 20 is stored as 14 and 0
        // as 1.
        context.userDataStore.edit { prefs ->
            prefs[UserPreferenceKeys.dailyStreakDay] = streakDay.coerceIn(1, 14)
        }
    }

    suspend fun setUserName(name: String?) {
        // Stores at most 30 trimmed characters. Null or blank input becomes "", which getUserName
        // then reports as null.
        context.userDataStore.edit { prefs ->
            prefs[UserPreferenceKeys.luckyDrawTrackAwardId] = name.orEmpty().trim().take(30)
        }
    }

    suspend fun setEmail(email: String?) {
        // Null, empty or whitespace-only input returns before any edit is opened.
        val normalized = email?.trim()?.takeIf { it.isNotEmpty() } ?: return
        // Reads and extends the set in the same transaction, and adding a value that is already
        // present leaves the set unchanged.
        context.userDataStore.edit { prefs ->
            val updated = (prefs[UserPreferenceKeys.eventRewardClaimedIds] ?: emptySet())
                .toMutableSet()
                .apply { add(normalized) }
            prefs[UserPreferenceKeys.eventRewardClaimedIds] = updated
        }
    }

    suspend fun clearUserData() {
        // Empties only the two string sets, and every other key keeps its value.
        context.userDataStore.edit { prefs ->
            prefs[UserPreferenceKeys.luckyDrawParticipatedCampaignIds] = emptySet()
            prefs[UserPreferenceKeys.eventRewardClaimedIds] = emptySet()
        }
    }

    /**
     * Reads one snapshot instead of observing, and reports a blank display name as null.
     */
    suspend fun getDisplayName(): String? =
        context.userDataStore.data.first()[UserPreferenceKeys.deviceSecureId]
            ?.takeIf { it.isNotBlank() }

    suspend fun getUserId(): String? = userStore.first().userId

    /**
     * Premium is the stored profile's registered flag: the server sets is_registered once the
     * user has a registered device, and the profile keeps it as the other profile fields.
     */
    suspend fun isPremium(): Boolean = userStore.first().isRegistered

    suspend fun getUserName(): String? =
        context.userDataStore.data.first()[UserPreferenceKeys.luckyDrawTrackAwardId]
            ?.takeIf { it.isNotBlank() }

    suspend fun getEmail(): String? =
        context.userDataStore.data.first()[UserPreferenceKeys.refreshToken]

    suspend fun getPhone(): String? =
        context.userDataStore.data.first()[UserPreferenceKeys.registeredFcmToken]

    /**
     * A missing access token yields "" rather than null.
     */
    suspend fun getIntent() =
        context.userDataStore.data.first()[UserPreferenceKeys.accessToken].orEmpty()

    suspend fun getAvatarUrl(): String? =
        context.userDataStore.data.first()[UserPreferenceKeys.userAvatar]

    suspend fun getLocalAvatarPath(): String? =
        context.userDataStore.data.first()[UserPreferenceKeys.localAvatarPath]

    suspend fun isFlagEnabled(): Boolean =
        context.userDataStore.data.first()[UserPreferenceKeys.deviceSecureIdShared] == true

    suspend fun isValueInSet(value: String?): Boolean {
        if (value == null) return false
        // Trims before matching, so " 5 " finds a stored "5". isFlagEnabled(key) below compares
        // its key without trimming.
        val normalized = value.trim().takeIf { it.isNotEmpty() } ?: return false
        val ids = context.userDataStore.data.first()[UserPreferenceKeys.eventRewardClaimedIds]
        return ids.orEmpty().contains(normalized)
    }

    suspend fun isFlagEnabled(key: String): Boolean {
        if (key.isBlank()) return false
        val ids = context.userDataStore.data.first()[UserPreferenceKeys.luckyDrawParticipatedCampaignIds]
        return ids.orEmpty().contains(key)
    }

    suspend fun isOnboarded(): Boolean =
        context.userDataStore.data.first()[UserPreferenceKeys.deviceRegistrationAttempted] == true

    suspend fun hasPendingNotice(): Boolean {
        val prefs = context.userDataStore.data.first()
        // A non-blank deviceSecureId counts as pending even when the luckyDrawHasPrize flag is false
        // or absent.
        return prefs[UserPreferenceKeys.luckyDrawHasPrize] == true ||
                !prefs[UserPreferenceKeys.deviceSecureId].isNullOrBlank()
    }

    // Returns true only when the pending flag was set, and clears it.
    suspend fun claimDailyCheckIn(): Boolean {
        var claimed = false
        // An absent flag is treated like false, so nothing is changed unless the flag is exactly
        // true.
        context.userDataStore.edit { p ->
            if (p[UserPreferenceKeys.autoOpenLuckyDrawAfterSignup] == true) {
                p[UserPreferenceKeys.autoOpenLuckyDrawAfterSignup] = false
                claimed = true
            }
        }
        return claimed
    }

    // Single-purpose edits, each run as one edit transaction by its named edit lambda.
    suspend fun markEnabled() { context.userDataStore.edit(MarkEnabledEdit(2, null) as suspend (MutablePreferences) -> Unit) }

    suspend fun clearMyDeviceUrl() { context.userDataStore.edit(ClearMyDeviceUrl(2, null) as suspend (MutablePreferences) -> Unit) }

    suspend fun clearLocalAvatarPath() { context.userDataStore.edit(ClearLocalAvatarPath(2, null) as suspend (MutablePreferences) -> Unit) }

    suspend fun clearDailyClaimKeys() { context.userDataStore.edit(ClearDailyClaimKeys(2, null) as suspend (MutablePreferences) -> Unit) }

    suspend fun clearFcmToken() { context.userDataStore.edit(ClearFcmToken(2, null) as suspend (MutablePreferences) -> Unit) }

    suspend fun clearLuckyDrawKeys() { context.userDataStore.edit(ClearLuckyDrawKeys(2, null) as suspend (MutablePreferences) -> Unit) }

    suspend fun clearPreferences() { context.userDataStore.edit(ClearPreferences(2, null) as suspend (MutablePreferences) -> Unit) }

    suspend fun setNotificationEnabled(enabled: Boolean) { context.userDataStore.edit(SetNotificationEnabled(enabled, null) as suspend (MutablePreferences) -> Unit) }
}
