/*
 * Holds one benefit line and whether each of three tiers includes it.
 */
package ixvifen

data class IxviFenBenefitRow(
    val id: String,
    val title: String,
    val silver: Boolean,
    val gold: Boolean,
    val platinum: Boolean,
)
