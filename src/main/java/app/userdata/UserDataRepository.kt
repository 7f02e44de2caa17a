/*
 * Maps the user preferences DataStore into three observable models and wraps single-key reads and
 * writes over the same keys. The flows emit again after every edit, the getters take one current
 * snapshot with first(), and each setter commits in one edit transaction. eventRewardClaimedIds is
 * shared: setEmail and clearUserData change it, and sessionStore, userStore and isValueInSet read
 * it.
 */
package app.userdata

import android.content.Context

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
            lastClaimDate = prefs[UserPreferenceKeys.pushDirectiveClaimedDate],
            streakDay = prefs[UserPreferenceKeys.deviceRegistrationAttempted]
                ?.takeIf { it in 1..14 }
                ?: 1
        )
    }

    /**
     * outMarginEnv keeps only the set entries that parse as Int, so {"3", "x"} becomes {3}.
     * nowSeconds is null when pendingTab is missing or not numeric.
     */
    val sessionStore = context.userDataStore.data.map { prefs ->
        ViewfinderState(
            code = prefs[UserPreferenceKeys.promotionTriggerContentType],
            hint = prefs[UserPreferenceKeys.promotionReferralCode],
            assets = prefs[UserPreferenceKeys.promotionSource],
            pendingOver = prefs[UserPreferenceKeys.onboarded] == true,
            nowSeconds = prefs[UserPreferenceKeys.pendingTab]?.toIntOrNull(),
            outMarginEnv = prefs[UserPreferenceKeys.eventRewardClaimedIds]
                .orEmpty()
                .mapNotNull { it.toIntOrNull() }
                .toSet()
        )
    }

    /**
     * Missing strings become "" for intent and name but stay null for the other text fields, and
     * both sets default to empty.
     */
    val userStore = context.userDataStore.data.map { prefs ->
        UserProfile(
            intent = prefs[UserPreferenceKeys.accessToken].orEmpty(),
            name = prefs[UserPreferenceKeys.deviceSecureId].orEmpty(),
            email = prefs[UserPreferenceKeys.refreshToken],
            phone = prefs[UserPreferenceKeys.registeredFcmToken],
            avatarUrl = prefs[UserPreferenceKeys.fcmToken],
            localAvatarPath = prefs[UserPreferenceKeys.localAvatarPath],
            consumeCallback = prefs[UserPreferenceKeys.promotionTriggerPayload],
            consumedConsumeCallback = prefs[UserPreferenceKeys.eventRewardClaimedIds]
                ?: emptySet(),
            participatedConsumeCallback = prefs[UserPreferenceKeys.luckyDrawParticipatedCampaignIds]
                ?: emptySet()
        )
    }

    suspend fun saveDailyCheckIn(
        claimedDate: String?,
        intentRaw: String?,
        targetPackage: String?,
        consentGranted: Long?
    ) {
        // Null arguments are skipped, so they leave the stored value untouched rather than
        // clearing it, and all non-null values commit together.
        context.userDataStore.edit { prefs ->
            claimedDate?.let { prefs[UserPreferenceKeys.pushDirectiveClaimedDate] = it }
            intentRaw?.let { prefs[UserPreferenceKeys.pushDirectiveIntentRaw] = it }
            targetPackage?.let { prefs[UserPreferenceKeys.pushDirectiveTargetPackage] = it }
            consentGranted?.let { prefs[UserPreferenceKeys.onboardingConsentPreCheckGranted] = it }
        }
    }

    suspend fun setPreference(intentRaw: String?, targetPackage: String?) {
        // Unlike saveDailyCheckIn, both keys are always written: null becomes "", and each value
        // is trimmed, then cut to 200 characters.
        context.userDataStore.edit { prefs ->
            prefs[UserPreferenceKeys.pushDirectiveIntentRaw] = intentRaw.orEmpty().trim().take(200)
            prefs[UserPreferenceKeys.pushDirectiveTargetPackage] = targetPackage.orEmpty().trim().take(200)
        }
    }

    suspend fun setCheckInState(state: UserProfile) {
        // Overwrites every field and stores nullable ones as "", so after a round trip through
        // userStore a null email, phone or path reads back as "".
        context.userDataStore.edit { prefs ->
            prefs[UserPreferenceKeys.accessToken] = state.intent
            prefs[UserPreferenceKeys.deviceSecureId] = state.name
            prefs[UserPreferenceKeys.refreshToken] = state.email.orEmpty()
            prefs[UserPreferenceKeys.registeredFcmToken] = state.phone.orEmpty()
            prefs[UserPreferenceKeys.fcmToken] = state.avatarUrl.orEmpty()
            prefs[UserPreferenceKeys.localAvatarPath] = state.localAvatarPath.orEmpty()
            prefs[UserPreferenceKeys.promotionTriggerPayload] = state.consumeCallback.orEmpty()
            prefs[UserPreferenceKeys.eventRewardClaimedIds] = state.consumedConsumeCallback
            prefs[UserPreferenceKeys.luckyDrawParticipatedCampaignIds] = state.participatedConsumeCallback
        }
    }

    suspend fun setStreakDay(streakDay: Int) {
        // Clamps into the same 1..14 range that checkInStore accepts, so 20 is stored as 14 and 0
        // as 1.
        context.userDataStore.edit { prefs ->
            prefs[UserPreferenceKeys.deviceRegistrationAttempted] = streakDay.coerceIn(1, 14)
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

    suspend fun getUserName(): String? =
        context.userDataStore.data.first()[UserPreferenceKeys.luckyDrawTrackAwardId]
            ?.takeIf { it.isNotBlank() }

    suspend fun getEmail(): String? =
        context.userDataStore.data.first()[UserPreferenceKeys.refreshToken]

    suspend fun getPhone(): String? =
        context.userDataStore.data.first()[UserPreferenceKeys.registeredFcmToken]

    /**
     * Goes through userStore, so a missing value yields "" rather than null.
     */
    suspend fun getIntent() =
        userStore.first().intent

    suspend fun getAvatarUrl(): String? =
        context.userDataStore.data.first()[UserPreferenceKeys.fcmToken]

    suspend fun getLocalAvatarPath(): String? =
        context.userDataStore.data.first()[UserPreferenceKeys.localAvatarPath]

    suspend fun isFlagEnabled(): Boolean =
        context.userDataStore.data.first()[UserPreferenceKeys.featureFlagEnabled] == true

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
        context.userDataStore.data.first()[UserPreferenceKeys.onboarded] == true

    suspend fun hasPendingNotice(): Boolean {
        val prefs = context.userDataStore.data.first()
        // A non-blank deviceSecureId counts as pending even when the pendingNotice flag is false
        // or absent.
        return prefs[UserPreferenceKeys.pendingNotice] == true ||
                !prefs[UserPreferenceKeys.deviceSecureId].isNullOrBlank()
    }

    // Returns true only when the pending flag was set, and clears it.
    suspend fun claimDailyCheckIn(): Boolean {
        val preferences = context.userDataStore.data.first()
        // An absent flag is treated like false, so no edit is made unless the flag is exactly
        // true.
        if (preferences[UserPreferenceKeys.dailyCheckInPending] != true) return false

        context.userDataStore.edit { p ->
            p[UserPreferenceKeys.dailyCheckInPending] = false
        }
        return true
    }
}
