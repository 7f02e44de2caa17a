/*
 * Routes one shared click listener to one of seventeen actions picked by the integer type, and
 * each action casts target and data to the types it expects. A target or data of the wrong type
 * throws ClassCastException only when the view is clicked, not when the listener is built. Some
 * actions call a callback or holder method directly. Others first check a condition, such as a
 * non-null value, an unselected category, an available backup or a physical award. The award-claim
 * and address actions launch coroutines in the view model's scope.
 */
package app.auth.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.ui.binding.ProfileFormBinding
import app.di2.BundleFactory
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.valtanix.myrealme.R
import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto
import app.community.model.CommunityTopicItem
import app.feed.TopicViewHolder
import kotlinx.coroutines.launch
import app.luckydraw.AwardClaimDialog
import app.luckydraw.AwardDetailFragment
import app.luckydraw.AwardHistoryFragment
import app.luckydraw.resolveAddress
import app.luckydraw.LuckyDrawAwardFragment
import app.luckydraw.ProfileSaveCoroutine
import app.store.adapter.StoreViewHolder
import app.store.model.StoreItem
import app.core.CountryDialCode
import app.events.adapter.EventItemHolder
import app.events.ui.EventListItem
import app.model.ProductListItem
import app.model.ProductPromoBanner
import com.valtanix.myrealme.data.model.response.CategoryResponse

/**
 * Shared click listener; [type] selects which handler runs for [target] and [data].
 */
class ClickDispatcher(val target: Any, val type: Int, val data: Any?) : View.OnClickListener {
    /**
     * The clicked view is never read, so the result depends only on the three constructor values.
     */
    override fun onClick(view: View) {
        // Any type outside 0 to 16 falls to the else branch, which needs a TextInputLayout target
        // and a String data to show as a short toast.
        when (type) {
            1 -> (target as TopicViewHolder).let { it.onTopicClick(data as CommunityTopicItem) }
            // Does nothing when link is null; otherwise the link and title are passed along with a
            // value taken from data.
            2 -> (target as app.events.ui.EventDetailUiState).let { UiState ->
                UiState.link?.let {
                    com.valtanix.myrealme.ui.webview.WebViewActivity.open(
                        (data as com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment).requireContext(),
                        it,
                        UiState.title
                    )
                }
            }
            3 -> (target as EventItemHolder).let { it.onEventClick(data as EventListItem) }
            0 -> {
                val mv = target as MultiViewAdapter
                // This cast is unchecked because of generic erasure, so a callback with another
                // parameter type fails only inside the lambda.
                val click = mv.extra as (CountryDialCode) -> Unit
                click(data as CountryDialCode)
            }
            4 -> (target as app.events.adapter.TabViewHolder).let { it.onTabClick(data as app.events.ui.EventFlagTab) }
            // Each field is checked into its own variable before the results are combined, so
            // every validateField call runs even after an earlier one fails.
            6 -> {
                val bind = (target as AwardClaimDialog).binding as ProfileFormBinding
                val phoneValid = target.validateField(bind.phoneInput, bind.phoneLayout)
                val addressValid = target.validateField(bind.addressInput, bind.addressLayout)
                val stateValid = target.validateField(bind.zipInput, bind.stateLayout)
                val cityValid = target.validateField(bind.cityInput, bind.cityLayout)
                val firstNameValid = target.validateField(bind.firstNameInput, bind.firstNameLayout)
                val countryValid = target.validateField(bind.notesInput, bind.countryLayout)
                val zipValid = target.validateField(bind.countryInput, bind.zipLayout)
                val lastNameValid = target.validateField(bind.lastNameInput, bind.lastNameLayout)
                if (phoneValid && addressValid && stateValid && cityValid && firstNameValid && countryValid && zipValid && lastNameValid) {
                    val viewModel = target.viewModel
                    // The save is launched only when all eight checks pass. The state text is
                    // passed as null when it is empty after trimming, and data is passed as a
                    // String.
                    viewModel.viewModelScope.launch(
                        block = ProfileSaveCoroutine(
                            viewModel,
                            AwardClaimDialog.readTrimmedText(bind.phoneInput),
                            AwardClaimDialog.readTrimmedText(bind.addressInput),
                            data as String,
                            AwardClaimDialog.readTrimmedText(bind.cityInput),
                            AwardClaimDialog.readTrimmedText(bind.stateInput).takeIf { it.isNotEmpty() },
                            AwardClaimDialog.readTrimmedText(bind.firstNameInput),
                            AwardClaimDialog.readTrimmedText(bind.notesInput),
                            AwardClaimDialog.readTrimmedText(bind.countryInput),
                            AwardClaimDialog.readTrimmedText(bind.lastNameInput),
                            AwardClaimDialog.readTrimmedText(bind.zipInput)
                        )
                    )
                }
            }
            // Only physical awards react; clicking any other award does nothing.
            7 -> (target as LuckyDrawAwardDto).let { dto ->
                if (dto.isPhysical) {
                    val p = (data as AwardHistoryFragment).childFragmentManager
                    // Skips showing the dialog when state is already saved or destroyed. The tag
                    // lookup stops a second tap from adding a duplicate dialog under the same tag.
                    if (!p.isStateSaved && !p.isDestroyed && p.findFragmentByTag("LuckyDrawTrackingDialog") == null) {
                        // The whole award is serialized with Gson into the new fragment's
                        // arguments under arg_award_json.
                        LuckyDrawAwardFragment().apply { arguments = BundleFactory.toBundle("arg_award_json" to Gson().toJson(dto)) }
                            .show(p, "LuckyDrawTrackingDialog")
                    }
                }
            }
            8 -> (target as AwardDetailFragment).let { detail ->
                val onResolveAddress = detail.viewModel
                val viewModel = onResolveAddress
                // The resolve runs in viewModelScope, which is cancelled only when the view model
                // is cleared; dismiss() is then called at once, without waiting for it.
                viewModel.viewModelScope.launch { viewModel.resolveAddress(data as LuckyDrawAwardDto) }
                detail.dismiss()
            }
            9 -> (target as LuckyDrawAwardFragment).let { fragment ->
                val dto = fragment
                // data holds the tracking ID, copied as plain text labeled "Tracking ID" and
                // confirmed with a short toast.
                val clipboard = dto.requireContext().getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("Tracking ID", data as String))
                Toast.makeText(dto.requireContext(), dto.getString(R.string.toast_tracking_copied), Toast.LENGTH_SHORT).show()
            }
            11 -> (target as MultiViewAdapter).let { MultiViewAdapter -> MultiViewAdapter.payload }.let { it as (ProductListItem) -> Unit }.let { click -> click(data as ProductListItem) }
            // A category that is already selected ignores clicks, so tapping it again does not
            // re-fire the callback; here data is the adapter.
            12 -> (target as CategoryResponse).let { item ->
                if (!item.isSelected) (data as MultiViewAdapter).let { MultiViewAdapter -> MultiViewAdapter.payload }.let { it as (CategoryResponse) -> Unit }.let { click -> click(item) }
            }
            13 -> (target as MultiViewAdapter).let { it.payload }.let { it as (ProductListItem) -> Unit }.let { click -> click(data as ProductListItem) }
            14 -> (target as MultiViewAdapter).let { it.payload }.let { it as (ProductPromoBanner) -> Unit }.let { click -> click(data as ProductPromoBanner) }
            16 -> (target as StoreViewHolder).let { holder ->
                holder.onStoreClick(data as StoreItem)
            }
            else -> (target as TextInputLayout).let { it.context }.let { Toast.makeText(it, data as String, Toast.LENGTH_SHORT).show() }
        }
    }
}
