/*
 * Rows of the home screen's two lists. The top list holds the feed's pictures (the product slider
 * as cover images, stories, wallet and points shortcuts...), the bottom list its information rows
 * (events and links). HomeFragment's adapters pick the destination of a tapped row by its type.
 */
package com.valtanix.myrealme.ui.dashboard.home

/** What every row shows: a picture and a caption, either of which may be missing. */
interface HomeListItem {
    val imageUrl: String?
    val title: String?
}

data class CoverImageItem(override val imageUrl: String?, override val title: String? = null, val productId: String? = null) : HomeListItem
data class AboutBioItem(override val imageUrl: String?, override val title: String?) : HomeListItem
data class StatsItem(override val imageUrl: String?, override val title: String?) : HomeListItem
data class FavoriteItem(override val imageUrl: String?, override val title: String?) : HomeListItem
data class ActionsItem(override val imageUrl: String?, override val title: String?) : HomeListItem
data class LocationLinkItem(override val imageUrl: String?, override val title: String?) : HomeListItem
data class StoryItem(override val imageUrl: String?, val name: String?, val userId: String?) : HomeListItem {
    override val title: String? get() = name
}
data class WalletItem(override val imageUrl: String?, override val title: String?) : HomeListItem
data class PointsItem(override val imageUrl: String?, override val title: String?) : HomeListItem

data class TagsItem(override val imageUrl: String?, override val title: String?) : HomeListItem
data class InfoItem(override val imageUrl: String?, override val title: String?, val id: String? = null) : HomeListItem
data class UrlItem(override val imageUrl: String?, override val title: String?) : HomeListItem
data class SocialMediaItem(override val imageUrl: String?, override val title: String?) : HomeListItem
data class AnalyticsItem(override val imageUrl: String?, override val title: String?) : HomeListItem
data class UserInfoItem(override val imageUrl: String?, override val title: String?) : HomeListItem
