/*
 * Holds the callbacks that react to one UI event each on many screens. These callbacks open other
 * screens, update fields and views, launch view-model work, or return a scan result. Most work
 * through state that the owning screen already holds, such as selectedCountry, viewModel and
 * scanHandled. The QR scanner callback does the most work: it derives a promoter id from the
 * scanned text and returns it to the caller only once.
 */
package app.auth.listeners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.feed.PostViewHolder
import app.core.CountryDialCode
import app.home.EventItem
import app.polls.PollItem
import app.polls.PollOptionItem
import com.valtanix.myrealme.ui.dashboard.polls.PollDetailFragment
import kotlinx.coroutines.flow.update
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.mlkit_vision_barcode.t5_2
import com.valtanix.myrealme.ui.auth.SignupFragment
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import com.valtanix.myrealme.ui.dashboard.polls.PollsFragment
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.core.RewardDay
import app.core.RewardDayStatus
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment
import kotlinx.coroutines.launch
import app.rewards2.ClaimDailyRewardAction
import app.model.ProductListItem
import com.valtanix.myrealme.ui.dashboard.products.ProductsListingFragment
import app.di2.O2_2
import app.messaging.EventTarget
import app.messaging.LuckyDrawTarget
import app.messaging.PollTarget
import app.messaging.ProductTarget
import com.valtanix.myrealme.ui.dashboard.notifications.NotificationsFragment
import model.NotificationItem
import app.store.model.StoreItem
import com.valtanix.myrealme.ui.dashboard.store.StoreListingFragment
import com.google.mlkit.vision.barcode.common.Barcode
import com.valtanix.myrealme.ui.scanner.QrScannerActivity
import org.json.JSONObject
import com.valtanix.myrealme.ui.dashboard.community.PostImageFragment

fun ItemListFragment.onCountryClicked(country: CountryDialCode) {
    // The listener receives the country before the dialog closes.
    viewModel.setSelected(country)
    dismiss()
}

fun SignupFragment.onCountrySelected(country: CountryDialCode) {
    // The choice is stored before bindCountry and the field update run, so both run after the new
    // country is in place.
    this.country = country

    bindCountry()
    t5_2.a(binding.locationLayout, false)
}

fun PollsFragment.onPollClicked(poll: PollItem) {
    navigateToTarget(poll)
}

fun PollDetailFragment.onOptionSelected(option: PollOptionItem) {
    val pollViewModel = pollDetailViewModel
    // MutableStateFlow.update may run this lambda more than once if the state changes during the
    // call, so the selection can be evaluated repeatedly.
    pollViewModel.mutableUiState.update { current ->
        // Only an open poll without a vote or a pending submission accepts a new choice
        if (current.isActive && !current.hasVoted && !current.isSubmitting) {
            val optionId = option.optionIndex
            current.copy(
                options = current.options.map { it.copy(isSelected = it.optionIndex == optionId) },
                selectedOptionIndex = optionId,
                submitEnabled = true,
            )
        } else {
            // Returning the same state leaves the flow's value unchanged, so collectors see no new
            // emission.
            current
        }
    }
}

fun HomeFragment.onEventClicked(event: EventItem) {
    val eventId = event.id
    // An event with no id opens nothing.
    if (eventId != null) {
        findNavController().navigate(2131361857, bundleOf(Pair("eventId", eventId)), null)
    }
}

fun RewardsFragment.onDayClicked(day: RewardDay) {
    val rewards = viewModel
    // Only AVAILABLE days start a claim; tapping a day with any other status does nothing.
    if (day.status == RewardDayStatus.AVAILABLE) {
        rewards.viewModelScope.launch {
            ClaimDailyRewardAction(rewards, day).claim()
        }
    }
}

fun ProductsListingFragment.onProductClicked(product: ProductListItem) {
    findNavController().navigate(2131361875, bundleOf(Pair("productId", product.id)), null)
}

fun EditProfileFragment.onProfileCountrySelected(country: CountryDialCode) {
    selectedCountry = country
    // The field shows the dial code, while the full country object is kept in selectedCountry.
    binding.addressInput.setText(country.dialCode)
}

fun NotificationsFragment.onNotificationClicked(item: NotificationItem) {
    // A notification with no target id does nothing.
    val targetId = item.targetId ?: return
    val type = item.type
    // Substring checks run in order and the first match wins, so a type "product_event" gives a
    // ProductTarget. A type that matches none of them returns without acting.
    val target = when {
        type.contains("product") -> ProductTarget(targetId)
        type.contains("event") -> EventTarget(targetId)
        type.contains("poll") -> PollTarget(targetId)
        type.contains("lucky") -> LuckyDrawTarget(targetId)
        else -> return
    }
    // A lucky draw is not opened through the generic target call. Its award opens in a coroutine
    // on the view model's own scope, so that work is tied to the view model rather than to the
    // fragment.
    if (target is LuckyDrawTarget) {
        findNavController().popBackStack(2131362177, false)
        val luckyDraw = luckyDrawViewModel
        val awardId = target.id
        luckyDraw.viewModelScope.launch {
            luckyDraw.openAward(awardId)
        }
    } else {
        O2_2.a(findNavController(), target)
    }
}

fun PostViewHolder.onPhotoLoaded(success: Boolean)
{
    // The loading indicator is hidden on both outcomes, since success is not checked.
    binding.infoLayout.visibility = View.GONE
}

fun PostImageFragment.onImageLoaded(success: Boolean) {
    binding.progressBar.visibility = View.GONE

}

fun StoreListingFragment.onStoreClicked(store: StoreItem) {
    // Every store field is passed under its own key, so the next screen receives the store's
    // details as arguments.
    findNavController().navigate(
        2131361884,
        bundleOf(
            Pair("storeId", store.id),
            Pair("storeName", store.name),
            Pair("storeAddress", store.address),
            Pair("storePhone", store.phone),
            Pair("storeHours", store.openingHours),
            Pair("storeLatitude", store.latitude),
            Pair("storeLongitude", store.longitude),
            Pair("storeImageUrl", store.imageUrl),
        ),
        null
    )
}

fun QrScannerActivity.onBarcodesDetected(barcodes: List<Barcode>) {
    // The first barcode with a non-null raw value is used, after trimming; if there is none, the
    // text is empty and no id is produced.
    val rawValue = barcodes.firstNotNullOfOrNull { it.rawValue }?.trim()
    val scanned = rawValue ?: ""
    // Promoter id from the URL query or last path segment, then from a JSON payload, else the raw text
    val promoterId: String? = if (scanned.isNotEmpty()) {
        // Only a hierarchical URI has a query; an opaque one (JSON text, mailto:) goes on to the JSON check.
        val uri = runCatching { Uri.parse(scanned) }.getOrNull()?.takeIf { it.isHierarchical }
        val fromUri: String? = if (uri != null) {
            val queryParameter = uri.getQueryParameter("promoter_id")
                ?: uri.getQueryParameter("promoterId")
                ?: uri.getQueryParameter("id")
            if (queryParameter != null && !queryParameter.isBlank()) {
                queryParameter.trim()
            } else {
                val scheme = uri.scheme
                // A path segment is used only when there is a scheme. Plain text such as "ABC123"
                // has none, so it skips this branch and is later returned unchanged as the id.
                if (scheme != null && !scheme.isBlank()) {
                    val lastPathSegment = uri.lastPathSegment
                    if (lastPathSegment != null && !lastPathSegment.isBlank()) {
                        uri.lastPathSegment?.trim()
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        } else {
            null
        }
        fromUri
            ?: (if (scanned.startsWith("{")) {
                runCatching {
                    val json = JSONObject(scanned)
                    json.optString("promoter_id").takeIf { !it.isBlank() }
                        ?: json.optString("promoterId").takeIf { !it.isBlank() }
                        ?: json.optString("id").takeIf { !it.isBlank() }
                }.getOrNull()
            } else {
                null
            })
            ?: scanned
    } else {
        null
    }
    if (promoterId != null && !promoterId.isBlank()) {
        // The flag can flip from false to true only once, so only the first usable detection sets
        // the result and finishes; later barcode callbacks are ignored.
        if (scanHandled.compareAndSet(false, true)) {
            // The caller receives the id under "extra_promoter_id" with RESULT_OK.
            setResult(Activity.RESULT_OK, Intent().putExtra("extra_promoter_id", promoterId))
            finish()
        }
    }
}
