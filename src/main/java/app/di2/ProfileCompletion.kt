/*
 * Scores how complete a user profile is, as the percentage of eleven fields that are non-blank.
 */
package app.di2

import app.userdata.UserProfile2

object ProfileCompletion {

    fun profilePercent(profile: UserProfile2): Int =
        filledPercent(
            profile = profile,
            value1 = profile.firstName,
            value2 = profile.lastName,
            value3 = profile.phone,
            value4 = profile.address,
            value5 = profile.city,
            value6 = profile.state,
            value7 = profile.postalCode,
            value8 = profile.country,
        )

    fun filledPercent(
        profile: UserProfile2,
        value1: String?,
        value2: String?,
        value3: String?,
        value4: String?,
        value5: String?,
        value6: String?,
        value7: String?,
        value8: String?,
    ): Int {
        // Email, username and age always come from profile itself, whatever is passed as value1 to
        // value8, so the total is fixed at eleven slots.
        val values = listOf(
            value1,
            value2,
            value3,
            profile.email,
            profile.username,
            profile.age?.toString(),
            value4,
            value5,
            value6,
            value7,
            value8,
        )
        val filled = values.count { !it.isNullOrBlank() }
        // The result is truncated, not rounded: 8 filled fields give 800/11 = 72.7, which returns
        // 72, and 100 is reached only when all eleven fields are filled.
        return ((filled * 100f) / values.size).toInt()
    }
}
