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
import backup.BackupViewHolder
import app.ui.binding.ProfileFormBinding
import app.di2.BundleFactory
import com.google.android.gms.internal.mlkit_vision_barcode.m1_2
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.valtanix.myrealme.R
import com.valtanix.myrealme.data.model.response.CategoryResponse
import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto
import com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment
import app.community.model.CommunityTopicItem
import core.BackupItem
import core.BackupStatus
import core.CountryItem
import entries.EntryItem
import app.events.adapter.EventItemHolder
import app.events.adapter.TabViewHolder
import app.events.ui.EventDetailUiState
import app.events.ui.EventFlagTab
import app.events.ui.EventListItem
import app.feed.TopicViewHolder
import kotlinx.coroutines.launch
import app.luckydraw.AwardClaimDialog
import app.luckydraw.AwardDetailFragment
import app.luckydraw.AwardHistoryFragment
import app.luckydraw.LuckyDrawAwardFragment
import app.luckydraw.LuckyDrawViewModel
import app.luckydraw.ProfileSaveCoroutine
import app.luckydraw.ResolveAddressCoroutine
import app.model.ProductListItem
import app.model.ProductPromoBanner
import app.store.adapter.StoreViewHolder
import app.store.model.StoreItem
import topicmodel.TopicVisual
import topics.TopicDetailViewHolder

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
            0 -> {
                val mv = target as MultiViewAdapter
                // This cast is unchecked because of generic erasure, so a callback with another
                // parameter type fails only inside the lambda.
                val click = mv.onExtraClick as (CountryItem) -> Unit
                click(data as CountryItem)
            }
            1 -> (target as TopicViewHolder).let { it.onTopicClick(data as CommunityTopicItem) }
            // Does nothing when link is null; otherwise the link and title are passed along with a
            // value taken from data.
            2 -> (target as EventDetailUiState).let { UiState ->
                UiState.link?.let {
                    m1_2.a(
                        (data as EventDetailFragment).R(),
                        it,
                        UiState.title
                    )
                }
            }
            3 -> (target as EventItemHolder).let { it.onEventClick(data as EventListItem) }
            4 -> (target as TabViewHolder).let { it.onTabClick(data as EventFlagTab) }
            // Here the roles are reversed: target is the item and data is the callback, which
            // fires only when the item's value is non-null.
            5 -> (target as EntryItem).let {
                if (it.value != null) {
                    val click = data as (EntryItem) -> Unit
                    click(it)
                }
            }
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
                    val p = (data as AwardHistoryFragment).n()
                    // Skips showing the dialog when state is already saved or destroyed. The tag
                    // lookup stops a second tap from adding a duplicate dialog under the same tag.
                    if (!p.isStateSaved && !p.isDestroyed && p.findFragmentByTag("LuckyDrawTrackingDialog") == null) {
                        // The whole award is serialized with Gson into the new fragment's
                        // arguments under arg_award_json.
                        LuckyDrawAwardFragment().apply { arguments = BundleFactory.toBundle("arg_award_json" to Gson().toJson(dto)) }
                            .f0(p, "LuckyDrawTrackingDialog")
                    }
                }
            }
            8 -> (target as AwardDetailFragment).let { detail ->
                val onResolveAddress = detail.viewModel.value as LuckyDrawViewModel
                val viewModel = onResolveAddress
                // The resolve runs in viewModelScope, which is cancelled only when the view model
                // is cleared; Z() is then called at once, without waiting for it.
                viewModel.viewModelScope.launch(block = ResolveAddressCoroutine(viewModel, data as LuckyDrawAwardDto))
                detail.Z()
            }
            9 -> (target as LuckyDrawAwardFragment).let { fragment ->
                val dto = fragment
                // data holds the tracking ID, copied as plain text labeled "Tracking ID" and
                // confirmed with a short toast.
                val clipboard = dto.R().getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("Tracking ID", data as String))
                Toast.makeText(dto.R(), dto.p(R.string.toast_tracking_copied), Toast.LENGTH_SHORT).show()
            }
            10 -> (target as TopicDetailViewHolder).let { it.onVisualClick(data as TopicVisual) }
            11 -> (target as MultiViewAdapter).let { MultiViewAdapter -> MultiViewAdapter.onItemClick }.let { it as (ProductListItem) -> Unit }.let { click -> click(data as ProductListItem) }
            // A category that is already selected ignores clicks, so tapping it again does not
            // re-fire the callback; here data is the adapter.
            12 -> (target as CategoryResponse).let { item ->
                if (!item.isSelected) (data as MultiViewAdapter).let { MultiViewAdapter -> MultiViewAdapter.onItemClick }.let { it as (CategoryResponse) -> Unit }.let { click -> click(item) }
            }
            13 -> (target as MultiViewAdapter).let { it.onItemClick }.let { it as (ProductListItem) -> Unit }.let { click -> click(data as ProductListItem) }
            14 -> (target as MultiViewAdapter).let { it.onItemClick }.let { it as (ProductPromoBanner) -> Unit }.let { click -> click(data as ProductPromoBanner) }
            // Only backups with status AVAILABLE reach the holder's onBackupClick; any other
            // status ignores the click.
            15 -> (target as BackupItem).let { backup ->
                if (backup.status == BackupStatus.AVAILABLE) (data as BackupViewHolder).onBackupClick.invoke(backup)
            }
            16 -> (target as StoreViewHolder).let { holder ->
                holder.onStoreClick(data as StoreItem)
            }
            else -> (target as TextInputLayout).let { it.context }.let { Toast.makeText(it, data as String, Toast.LENGTH_SHORT).show() }
        }
    }
}
