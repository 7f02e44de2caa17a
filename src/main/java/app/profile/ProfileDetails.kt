/*
 * What the profile screen shows of the signed-in user. DashboardViewModel starts from a default
 * (no points, the default device logo, notifications on); ProfileSaveCollector builds each new value
 * from the stored profile, bindUi draws it, and AuthStateObserver flips notificationsEnabled.
 */
package app.profile

data class ProfileDetails(
    val name: String?,
    val username: String?,
    val bio: String?,
    val avatarUrl: String?,
    val points: Int,
    val tier: String?,
    val isVerified: Boolean,
    val levelName: String?,
    val badgeIconUrl: String?,
    val status: String?,
    val badgeIconRes: Int,
    val isActive: Boolean,
    val notificationsEnabled: Boolean
)
