/*
 * The signed-in user's profile as kept in the user preferences: identity and contact fields,
 * address, reward points and tier bounds, status flags and the registered device. PreferenceMapper
 * builds it from a Preferences snapshot and SaveProfileEdit writes it back, one key per field.
 */
package app.userdata

data class UserProfile2(
    val userId: String? = null,
    val username: String? = null,
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val imageAvatar: String? = null,
    val localAvatarPath: String? = null,
    val job: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val gender: String? = null,
    val age: Int? = null,
    val rewardPoints: Int = 0,
    val tierName: String? = null,
    val tierCode: String? = null,
    val minTierPoint: Int = 0,
    val maxTierPoint: Int = 0,
    val isVerified: Boolean = false,
    val isActive: Boolean = true,
    val isRegistered: Boolean = false,
    val deviceImei: String? = null,
    val deviceModel: String? = null,
    val myDeviceUrl: String? = null,
    val registrationStatus: String? = null,
    val isNotificationEnable: Boolean = true,
) {
    /**
     * The name shown for the user: name when set, else first and last name, else username.
     */
    fun displayName(): String? =
        name?.takeIf { it.isNotBlank() }
            ?: listOfNotNull(firstName, lastName).joinToString(" ").trim().takeIf { it.isNotEmpty() }
            ?: username
}
