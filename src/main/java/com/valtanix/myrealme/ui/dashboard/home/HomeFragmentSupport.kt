/*
 * Helpers of HomeFragment: the view binding made from res/layout/fragment_home.xml, navigation by
 * destination or action id, image loading and full-screen opening for the profile card, the error
 * dialog, the profile card's values read from the stored profile, and the effect and prize types
 * the fragment reacts to.
 */
package com.valtanix.myrealme.ui.dashboard.home

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.luckydraw.LuckyDrawUiState
import app.ui.binding.ProfileScreenBinding
import app.userdata.UserProfile2
import base.showErrorDialog
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.webview.WebViewActivity

/** Inflates res/layout/fragment_home.xml into its [ProfileScreenBinding]. */
fun inflateProfileScreen(inflater: LayoutInflater, container: ViewGroup?): ProfileScreenBinding {
    val root = inflater.inflate(R.layout.fragment_home, container, false) as SwipeRefreshLayout
    return ProfileScreenBinding(
        root,
        root.findViewById<LinearLayout>(R.id.homeActionsLayout),
        root.findViewById<LinearLayout>(R.id.homeHeaderLayout),
        root.findViewById<TextView>(R.id.homeNameText),
        root.findViewById<TextView>(R.id.homeEmailText),
        root.findViewById<LinearLayout>(R.id.homeContentLayout),
        root.findViewById<MaterialCardView>(R.id.homeCardView),
        root.findViewById<LinearLayout>(R.id.homeStatsLayout),
        root.findViewById<LinearLayout>(R.id.homeBioLayout),
        root.findViewById<LinearLayout>(R.id.homeFooterLayout),
        root.findViewById<RecyclerView>(R.id.homePostsList),
        root.findViewById<LinearLayout>(R.id.homeActionsBar),
        root.findViewById<LinearLayout>(R.id.homeInfoLayout),
        root.findViewById<ImageView>(R.id.homeBadgeIcon),
        root.findViewById<ImageView>(R.id.homeAvatarIcon),
        root.findViewById<ShapeableImageView>(R.id.homeAvatarImage),
        root.findViewById<FrameLayout>(R.id.homeOverlayFrame),
        root.findViewById<ImageView>(R.id.homeCoverIcon),
        root.findViewById<RecyclerView>(R.id.homeFriendsList),
        root.findViewById<LinearLayout>(R.id.homeTagsLayout),
        root,
        root.findViewById<TextView>(R.id.homeFollowersText),
        root.findViewById<TextView>(R.id.homeFollowingText),
        root.findViewById<TextView>(R.id.homePostsCountText),
        root.findViewById<ImageView>(R.id.homeEditIcon),
        root.findViewById<TextView>(R.id.homeStatusText),
        root.findViewById<LinearLayout>(R.id.homeEmptyLayout),
        root.findViewById<View>(R.id.homeDivider),
    )
}

/** The profile card's age line is its status text, its region line the one under the name. */
val ProfileScreenBinding.userInfoText: TextView get() = statusText
val ProfileScreenBinding.regionText: TextView get() = emailText
/** The views the state renderer (app.home.BannerStateCoroutine) names: header picture, list
 *  sections, the card and the notice line with its icon. */
val ProfileScreenBinding.ivHeader: ImageView get() = coverIcon
val ProfileScreenBinding.bannerSection: View get() = friendsList
val ProfileScreenBinding.servicesSection: View get() = postsList
val ProfileScreenBinding.serviceClaimCard: View get() = cardView
val ProfileScreenBinding.tvNotification: TextView get() = statusText
val ProfileScreenBinding.ivNotificationIcon: ImageView get() = badgeIcon
val ProfileScreenBinding.ivProfileAvatar: ImageView get() = avatarImage
val ProfileScreenBinding.progressBar: ProgressBar get() = root.requireViewById<ProgressBar>(R.id.homeProgressBar)

/** Navigates to a destination or along an action of the dashboard graph. */
fun Fragment.navigate(id: Int) {
    findNavController().navigate(id)
}

/** Brings both lists of the home screen back to their first row. */
fun HomeFragment.scrollToTop() {
    binding.friendsList.scrollToPosition(0)
    binding.postsList.scrollToPosition(0)
}

/** Recreates the home screen through the graph action that pops and pushes it again. */
fun Fragment.recreateFragment(activity: FragmentActivity, actionId: Int) {
    if (!activity.isFinishing) findNavController().navigate(actionId)
}

/** Shows a non-blank error message in the error dialog. */
fun FragmentActivity.showError(message: String?) {
    if (!message.isNullOrBlank()) showErrorDialog(message)
}

fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).into(this)
}

/** A tap opens the image at [url] in the in-app browser. */
fun ImageView.openFullImageOnClick(url: String?) {
    if (url.isNullOrBlank()) return
    setOnClickListener { WebViewActivity.open(context, url, "") }
}

/** A tap opens [link] (a web or app link); [inApp] keeps web links in the in-app browser. */
fun ImageView.openFullScreenOnClick(link: String, inApp: Boolean) {
    setOnClickListener {
        if (inApp) WebViewActivity.open(context, link, "")
        else runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
    }
}

/** The profile card's values, read from the stored profile. */
val UserProfile2.nickname: String? get() = displayName()
val UserProfile2.followersCount: Int? get() = rewardPoints
val UserProfile2.followingCount: String? get() = tierName
val UserProfile2.ageRange: String? get() = age?.toString()
val UserProfile2.region: String? get() = city ?: country
val UserProfile2.avatarImage: String? get() = imageAvatar
val UserProfile2.downloadImage: String? get() = imageAvatar

/** Effects the home screen handles besides the lucky-draw ones. */
sealed interface DashboardEffect {
    /** The home screen is rebuilt, for example after the user's profile changed. */
    object Recreate : DashboardEffect
}

/** A won prize shown on the profile card: its picture and the id its gift link carries. */
data class HomePrize(val imageUrl: String?, val prizeId: String)

/** The award won in the lucky draw, as the card shows it. */
val LuckyDrawUiState.prize: HomePrize? get() = wonAward?.let { award -> award.resolvedId?.let { HomePrize(award.iconUrl, it) } }
