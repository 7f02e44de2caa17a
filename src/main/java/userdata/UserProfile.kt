/*
 * The signed-in user as the home header shows it: the e-mail of the "logged in as" line, the
 * profile picture and its fallback, and whether the status line shows.
 */
package userdata

data class UserProfile(
    val email: String?,
    val imageUrl: String?,
    val avatarUrl: String?,
    val hasStatus: Boolean,
)
