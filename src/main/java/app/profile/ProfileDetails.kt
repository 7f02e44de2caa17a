/*
 * What the profile screen shows of the signed-in user. DashboardViewModel starts from a default
 * (level 0, the default brand logo, notifications on) and ProfileSaveCollector builds each new value
 * from the stored profile; AuthStateObserver flips notificationsEnabled.
 */
package app.profile

data class ProfileDetails(
    val id: String?,
    val nickname: String?,
    val email: String?,
    val summary: String?,
    val level: Int,
    val memberSince: String?,
    val verified: Boolean,
    val badgeLabel: String?,
    val deviceName: String,
    val bio: String?,
    val deviceBrandLogoRes: Int,
    val premium: Boolean,
    val notificationsEnabled: Boolean
)
