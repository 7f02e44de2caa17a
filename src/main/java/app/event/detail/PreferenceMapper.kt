/*
 * Passes each incoming value to the downstream collector after converting it in the way picked by
 * kind, which is fixed at construction. Kind 0 emits a profile's display name; kind 1 was
 * DataStore's own unwrapping of its internal read state, which the real library does itself. Kinds
 * 2 to 5 read a Preferences snapshot into a legal-acceptance flag, a daily check-in state, a login
 * flag or a full UserProfile2. Any other kind maps a list of StoreEntity.
 * Every branch casts value without a check, so pairing a kind with the wrong value type fails with
 * ClassCastException inside emit.
 */
package app.event.detail

import androidx.datastore.preferences.core.Preferences
import app.userdata.DailyCheckInState
import app.userdata.UserPreferenceKeys
import app.userdata.UserProfile2
import com.valtanix.myrealme.data.local.entity.StoreEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * One instance applies a single conversion for its whole life, because neither kind nor downstream
 * can change after construction.
 */
class PreferenceMapper(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        return when (kind) {
            0 -> {
                downstream.emit((value as UserProfile2).displayName())
            }

            // Emits true only when the stored version equals the fixed string exactly. A missing
            // key gives null, which compares unequal, so the result is false.
            2 -> {
                downstream.emit(
                    (value as Preferences)[
                        UserPreferenceKeys.acceptedLegalVersion,
                    ] == "2026-08-10",
                )
            }

            // A blank or absent claim date becomes null and an absent streak starts at 1, so an
            // empty store reads as no claim yet, on day 1.
            3 -> {
                downstream.emit(
                    DailyCheckInState(
                        lastClaimDate = (value as Preferences)[UserPreferenceKeys.lastDailyClaimDate]
                            ?.takeIf { it.isNotBlank() },
                        streakDay = value[UserPreferenceKeys.dailyStreakDay] ?: 1,
                    ),
                )
            }

            // An absent flag reads as logged out.
            4 -> {
                downstream.emit(
                    (value as Preferences)[UserPreferenceKeys.isLoggedIn] ?: false,
                )
            }

            // String fields stay null when absent. Points and tier bounds default to 0, isActive
            // and isNotificationEnable default to true, and the other flags default to false.
            5 -> {
                val prefs = value as Preferences
                downstream.emit(
                    UserProfile2(
                        userId = prefs[UserPreferenceKeys.userId],
                        username = prefs[UserPreferenceKeys.userUsername],
                        name = prefs[UserPreferenceKeys.userName],
                        firstName = prefs[UserPreferenceKeys.userFirstName],
                        lastName = prefs[UserPreferenceKeys.userLastName],
                        email = prefs[UserPreferenceKeys.userEmail],
                        phone = prefs[UserPreferenceKeys.userPhone],
                        imageAvatar = prefs[UserPreferenceKeys.userAvatar],
                        localAvatarPath = prefs[UserPreferenceKeys.localAvatarPath],
                        job = prefs[UserPreferenceKeys.userJob],
                        address = prefs[UserPreferenceKeys.userAddress],
                        city = prefs[UserPreferenceKeys.userCity],
                        state = prefs[UserPreferenceKeys.userState],
                        postalCode = prefs[UserPreferenceKeys.userPostalCode],
                        country = prefs[UserPreferenceKeys.userCountry],
                        gender = prefs[UserPreferenceKeys.userGender],
                        age = prefs[UserPreferenceKeys.userAge],
                        rewardPoints = prefs[UserPreferenceKeys.rewardPoints] ?: 0,
                        tierName = prefs[UserPreferenceKeys.tierName],
                        tierCode = prefs[UserPreferenceKeys.tierCode],
                        minTierPoint = prefs[UserPreferenceKeys.minTierPoint] ?: 0,
                        maxTierPoint = prefs[UserPreferenceKeys.maxTierPoint] ?: 0,
                        isVerified = prefs[UserPreferenceKeys.isVerified] ?: false,
                        isActive = prefs[UserPreferenceKeys.isActive] ?: true,
                        isRegistered = prefs[UserPreferenceKeys.isRegistered] ?: false,
                        deviceImei = prefs[UserPreferenceKeys.deviceImei],
                        deviceModel = prefs[UserPreferenceKeys.deviceModel],
                        myDeviceUrl = prefs[UserPreferenceKeys.myDeviceUrl],
                        registrationStatus = prefs[UserPreferenceKeys.registrationStatus],
                        isNotificationEnable = prefs[UserPreferenceKeys.isNotificationEnable] ?: true,
                    ),
                )
            }

            else -> {
                downstream.emit((value as List<StoreEntity>).map { it.toDomainModel() })
            }
        }
    }
}
