/*
 * Event asking the redeem screen to show the complete-profile dialog: the user's display name and
 * how complete the profile is, in percent.
 */
package app.rewards2

data class ProfileCompletionState(
    val fullName: String,
    val progress: Int
)
