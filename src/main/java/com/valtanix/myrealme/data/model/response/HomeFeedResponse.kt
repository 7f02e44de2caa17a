/*
 * Models the home screen's feed response as Gson reads it from JSON, keyed by each field's
 * SerializedName. It carries the outlet banner, home event, slider images, user tier, app-update
 * details and several lucky-draw flags, each optional. Update details can arrive in two shapes, a
 * nested object or loose top-level keys. resolvedAppUpdate() turns either shape into one
 * AppUpdateDto, so callers do not need to know which shape the server sent.
 */
package com.valtanix.myrealme.data.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * resolvedAppUpdate() never returns null. When a nested app_update is present, any flat version
 * keys in the same response are ignored, even if they differ. When neither shape is sent, the
 * result is an AppUpdateDto whose seven fields are all null.
 */
@Keep
data class HomeFeedResponse(
    @SerializedName("banner")
    val outletBanner: Banner?,

    @SerializedName("home_event")
    val homeFeedEvent: HomeEvent?,

    @SerializedName("slider_images")
    val productsSlider: List<SliderImage> = ArrayList(),

    @SerializedName("user_tier")
    val userTier: UserTier? = null,

    @SerializedName("app_update")
    val appUpdate: AppUpdateDto? = null,

    // Flat top-level version fields, used by resolvedAppUpdate() when appUpdate is null
    @SerializedName("latest_version")
    val latestVersion: String? = null,
    @SerializedName("min_supported_version")
    val minSupportedVersion: String? = null,
    @SerializedName("current_version")
    val currentVersion: String? = null,
    @SerializedName("update_available")
    val updateAvailable: Boolean? = null,
    @SerializedName("force_update")
    val forceUpdate: Boolean? = null,
    @SerializedName("store_url")
    val storeUrl: String? = null,
    @SerializedName("release_notes")
    val releaseNotes: String? = null,

    @SerializedName("show_first_login_spinner")
    val showFirstLoginSpinner: Boolean? = null,

    @SerializedName("lucky_draw_campaign_id")
    val luckyDrawCampaignId: String? = null,

    @SerializedName("lucky_draw_pending_address_award_id")
    val luckyDrawPendingAddressAwardId: String? = null,

    @SerializedName("lucky_draw_banner_visible")
    val luckyDrawBannerVisible: Boolean? = null,
    @SerializedName("lucky_draw_active_campaign_id")
    val luckyDrawActiveCampaignId: String? = null,
    @SerializedName("lucky_draw_has_spun")
    val luckyDrawHasSpun: Boolean? = null,
    @SerializedName("lucky_draw_last_award")
    val luckyDrawLastAward: LuckyDrawAwardDto? = null,
    @SerializedName("lucky_draw_banner_action")
    val luckyDrawBannerAction: String? = null
) {
    /**
     * Returns [appUpdate] when present, otherwise builds one from the flat version fields.
     */
    fun resolvedAppUpdate(): AppUpdateDto = appUpdate ?: AppUpdateDto(
        latestVersion = latestVersion,
        minSupportedVersion = minSupportedVersion,
        currentVersion = currentVersion,
        updateAvailable = updateAvailable,
        forceUpdate = forceUpdate,
        storeUrl = storeUrl,
        releaseNotes = releaseNotes
    )
}
