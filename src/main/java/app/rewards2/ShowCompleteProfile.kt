package app.rewards2

/**
 * Event that asks to show the complete-profile prompt.
 *
 * @property userName Name of the user
 * @property percent Profile completion percentage
 */
data class ShowCompleteProfile(val userName: String, val percent: Int)
