/*
 * Claims an award, then asks the UI for an address along with the user's profile completion when
 * the award requires delivery.
 */
package app.luckydraw

import kotlinx.coroutines.flow.first
import app.di2.ProfileCompletion
import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto

internal suspend fun LuckyDrawViewModel.resolveAddress(dto: LuckyDrawAwardDto) {
    // The claim always runs first, even when no address step follows.
    claimAward(dto)
    val resolvedId = dto.resolvedId
    if (!dto.needsAddress || resolvedId.isNullOrBlank()) return
    val user = authRepository.userProfile.first()
    val percent = ProfileCompletion.profilePercent(user)
    effects.emit(ShowAddress(resolvedId, percent))
}
