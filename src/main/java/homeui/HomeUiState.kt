/*
 * The home screen's state as HomeViewModel projects it from the home feed: the outlet banner, the
 * product slider, the events, the user's tier, a prompted app update and the lucky-draw signals.
 */
package homeui

import app.home.EventItem
import app.home.SliderItem
import app.home.UpdateInfo
import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto

data class HomeUiState(
    val outletBannerUrl: String? = null,
    val sliderList: List<SliderItem> = emptyList(),
    val eventList: List<EventItem> = emptyList(),
    val userTier: String? = null,
    val userTierLevel: Int = 0,
    val updateInfo: UpdateInfo? = null,
    val luckyDrawBannerVisible: Boolean = false,
    val luckyDrawCampaignId: String? = null,
    val luckyDrawActiveCampaignId: String? = null,
    val showFirstLoginSpinner: Boolean = false,
    val luckyDrawHasSpun: Boolean = false,
    val pendingAddressAwardId: String? = null,
    val resolvedUserId: String? = null,
    val resolvedLuckyDrawAward: LuckyDrawAwardDto? = null,
    val clickableBannerAction: String? = null,
    // The home screen's two lists: the slider's pictures on top, the events below.
    val topItems: List<Any> = emptyList(),
    val bottomItems: List<Any> = emptyList(),
    // null until a pull to refresh; true from then on, until the screen has applied its result.
    val isRefresh: Boolean? = null,
    val isRefreshing: Boolean = false,
    // The update dialog's update (the prompted one) and the service claim card's visibility.
    val update: UpdateInfo? = null,
    val showServiceClaim: Boolean = false,
    // A notice line under the banners, with its icon.
    val notificationText: String? = null,
    val notificationIcon: Int = 0,
) {
    // The two lists and the header picture under the names the state renderer reads.
    val headerImageUrl: String? get() = outletBannerUrl
    val banners: List<Any> get() = topItems
    val services: List<Any> get() = bottomItems

    // The lucky-draw values under the names the screen's actions read.
    val award: LuckyDrawAwardDto? get() = resolvedLuckyDrawAward
    val campaignId: String? get() = luckyDrawActiveCampaignId
    val pendingCampaignId: String? get() = pendingAddressAwardId
    val showLuckyDraw: Boolean get() = showFirstLoginSpinner && !luckyDrawHasSpun
    val pendingActionType: String? get() = clickableBannerAction
    val resolvedId: String? get() = resolvedUserId
    val showResult: Boolean get() = luckyDrawHasSpun
}
