/*
 * Pairs a lucky draw error message with an optional award.
 */
package app.repository

import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto

data class ParsedLuckyDrawError(
    val message: String,
    val award: LuckyDrawAwardDto?
)
