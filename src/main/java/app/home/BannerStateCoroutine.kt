/*
 * Applies a HomeUiState to the home screen: update shows the header image and then the lucky-draw
 * and update dialogs (showDialogs); renderSections shows the banner and service lists and the
 * notification row. The fragment caches banner and service counts so the controllers are rebuilt
 * only when a count changes, because setItemCount resets dots, listeners and auto-scroll.
 */
package app.home

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import com.valtanix.myrealme.ui.dashboard.home.bannerSection
import com.valtanix.myrealme.ui.dashboard.home.ivHeader
import com.valtanix.myrealme.ui.dashboard.home.ivNotificationIcon
import com.valtanix.myrealme.ui.dashboard.home.serviceClaimCard
import com.valtanix.myrealme.ui.dashboard.home.servicesSection
import com.valtanix.myrealme.ui.dashboard.home.tvNotification
import homeui.HomeUiState
import kotlinx.coroutines.launch
import app.ui.screens.UpdateDialogFragment

internal class BannerStateCoroutine(private val fragment: HomeFragment) {
        fun update(state: HomeUiState) {
            val from = state.headerImageUrl?.takeIf { uri -> uri.isNotBlank() }
            // A missing or blank URL leaves the current header image in place.
            if (from != null) {
                val profileBinding = fragment.binding
                p5_2.c(profileBinding.ivHeader, from, 0, false, false, 0, 0, null, 510)
            }
            showDialogs(state)
        }

        /**
         * The banner and service lists, the service claim card and the notice line. HomeFragment
         * renders its lists itself and its layout has no claim card or notice line of their own
         * (the binding's names for them are views of the profile card), so it does not start this.
         */
        fun renderSections(state: HomeUiState) {
            val banners = state.banners
            val bannerAdapter = fragment.bannerAdapter
            // The adapter list is replaced wholesale and fully redrawn on every state.
            bannerAdapter.items.clear()
            bannerAdapter.items.addAll(banners)
            bannerAdapter.notifyDataSetChanged()
            // Same-size updates skip setItemCount, so auto-scroll and the selected dot carry on
            // undisturbed.
            if (banners.size != fragment.bannerCount) {
                fragment.bannerCount = banners.size
                fragment.bannerController?.setItemCount(banners.size)
            }
            // This only ever shows the section, so an empty list leaves its visibility as it was.
            if (banners.isNotEmpty()) fragment.binding.bannerSection.isVisible = true
            fragment.binding.serviceClaimCard.isVisible = state.showServiceClaim
            val services = state.services
            fragment.binding.servicesSection.isVisible = services.isNotEmpty()
            // An empty service list clears the adapter and hands the controller zero, which hides
            // its views and stops its loop.
            if (services.isEmpty()) {
                fragment.serviceAdapter.setItems(emptyList())
                fragment.serviceController?.setItemCount(0)
            } else {
                fragment.serviceAdapter.setItems(services)
                if (services.size != fragment.serviceCount) {
                    fragment.serviceCount = services.size
                    fragment.serviceController?.setItemCount(services.size)
                }
            }
            val notification = state.notificationText
            if (!notification.isNullOrBlank()) {
                fragment.binding.tvNotification.isVisible = true
                fragment.binding.ivNotificationIcon.isVisible = true
                fragment.binding.tvNotification.text = notification
                fragment.binding.ivNotificationIcon.setImageResource(state.notificationIcon)
            } else {
                fragment.binding.tvNotification.isVisible = false
                fragment.binding.ivNotificationIcon.isVisible = false
            }
        }

        /** The lucky-draw and update dialogs the state asks for. */
        fun showDialogs(state: HomeUiState) {
            val update = state.update
            val luckyDraw = state.pendingCampaignId
            // A pending campaign is marked handled once, and in that pass no lucky-draw dialog is
            // launched.
            if (luckyDraw != null && luckyDraw.isNotBlank() && !fragment.pendingCampaignHandled) {
                fragment.pendingCampaignHandled = true
            } else if (!fragment.luckyDrawHandled && (update == null || !update.force)) {
                val campaignId = state.luckyDrawCampaignId ?: state.campaignId
                if (state.showLuckyDraw && campaignId != null && campaignId.isNotBlank()) {
                    // Launched in the view's lifecycle scope, so it is cancelled if the view is
                    // destroyed first.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        LuckyDrawDialogCoroutine(fragment, campaignId).run()
                    }
                }
            }
            if (update != null) {
                val fm = fragment.childFragmentManager
                // Type 5 matches no named branch, so dismissing the dialog runs the skip-update
                // path.
                val handler = HomeActionHandler(fragment, 5)
                // The tag check keeps repeated states carrying the same update from stacking
                // dialogs.
                if (!fm.isStateSaved && !fm.isDestroyed &&
                    fm.findFragmentByTag("AppUpdateDialog") as? UpdateDialogFragment == null
                ) {
                    val dialog = UpdateDialogFragment()
                    dialog.onClose = handler
                    dialog.arguments = bundleOf(
                        "arg_force" to update.force,
                        "arg_latest_version" to update.latestVersion,
                        "arg_release_notes" to update.releaseNotes,
                        "arg_store_url" to update.storeUrl
                    )
                    dialog.show(fm, "AppUpdateDialog")
                }
            }
        }
    }
