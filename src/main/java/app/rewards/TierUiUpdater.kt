/*
 * Renders one IxviFenUiState snapshot onto the fragment's dashboard views, and is called
 * again with every new state. Each call switches between the loading indicator and the content,
 * fills in the points and progress text, matches each tier card to a tier from the state by its
 * normalized code, and feeds the benefits to the fragment's adapter. A pending error is shown once
 * and then cleared by writing back into the fragment's view model state.
 */
package app.rewards

import android.view.View
import app.ui.binding.DashboardBinding2
import app.ui.extensions.showError
import com.google.android.gms.internal.mlkit_vision_barcode.s5_2
import com.valtanix.myrealme.ui.dashboard.profile.tier.IxviFenFragment
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import ixvifen.IxviFenUiState

class TierUiUpdater(private val fragment: IxviFenFragment) : Function2<IxviFenUiState, Continuation<Unit>, Any?> {

    // The form observeState passes to collectFlow: built with the fragment and a null continuation.
    constructor(fragment: IxviFenFragment, continuation: Continuation<*>?) : this(fragment)

    override fun invoke(state: IxviFenUiState, continuation: Continuation<Unit>): Any? {
        update(state)
        return Unit
    }

    // Re-read on every access; fails if the fragment's view is already gone.
    private val binding: DashboardBinding2
        get() = fragment._binding!! as DashboardBinding2

    fun update(state: IxviFenUiState) {

        /* ---------------- Loading ---------------- */
        binding.progressBar.visibility =
            if (state.isLoading) View.VISIBLE else View.GONE

        // This is always the inverse of the progress bar, so exactly one of the two is visible.
        binding.scrollView.visibility =
            if (!state.isLoading) View.VISIBLE else View.GONE

        /* ---------------- Points display ---------------- */
        binding.timeText.text = state.formattedRewardPoints

        val showProgress = state.showProgressToNextTier

        binding.dateText.visibility =
            if (showProgress) View.VISIBLE else View.GONE

        binding.loadingBar.visibility =
            if (showProgress) View.VISIBLE else View.GONE

        if (showProgress) {

            // The points value fills the resource's first placeholder and the tier name fills the
            // second, so this argument order must match the string resource.
            val progressText = fragment.getString(
                2132017718,
                state.pointsToNextTier,
                state.nextTierName
            )

            binding.dateText.text = progressText
            // The bar's progress is written only when it is shown, so a hidden bar keeps its last
            // value.
            binding.loadingBar.progress = state.tierProgressPercent
        }

        /* ---------------- Tier cards ---------------- */

        val tierLookup = state.tiers
            .associateBy { it.code.trim().lowercase() }

        // Tier codes are trimmed and lowercased, so " Gold " is stored under "gold", and a card
        // matches only if its tierKey is already in that form. If two codes normalize to the same
        // key, the last tier wins.
        fragment.tiers.orEmpty().filterNotNull().forEach { card ->

            val tierItem = tierLookup[card.tierKey]

            val icon = card.icon
            val points = card.pointsRange
            val name = card.nameText

            if (tierItem != null) {

                name.text = tierItem.name
                points.text = tierItem.pointsRangeLabel
                icon.setImageResource(tierItem.iconRes)

            } else {

                // With no matching tier, the key itself becomes the title, so "gold" shows as
                // "Gold", and the points range is left blank.
                name.text = card.tierKey
                    .replaceFirstChar { it.uppercase() }

                points.text = ""
                icon.setImageResource(s5_2.a(card.tierKey))
            }

            // A card with no matching tier is never marked as the current tier.
            val isCurrent = tierItem?.isCurrentTier == true

            card.currentBadge.visibility =
                if (isCurrent) View.VISIBLE else View.INVISIBLE

            card.contentLayout.isSelected = isCurrent
            // Redraws the layout so drawables that depend on the selected state pick up the
            // change.
            card.contentLayout.refreshDrawableState()
        }

        /* ---------------- Tier benefits ---------------- */

        val benefits = state.benefits

        // An empty list also hides the benefits title and header below.
        fragment.tierAdapter.submitList(benefits)

        val hasBenefits = benefits.isNotEmpty()

        binding.titleText.visibility =
            if (hasBenefits) View.VISIBLE else View.GONE

        binding.headerLayout.visibility =
            if (hasBenefits) View.VISIBLE else View.GONE

        /* ---------------- Button ---------------- */

        binding.primaryButton.visibility =
            if (state.readMoreUrl.isNullOrBlank()) View.GONE else View.VISIBLE

        /* ---------------- Error ---------------- */

        state.errorMessage?.let { error ->

            fragment.showError(error)

            // Clearing the error stops the next update with this same state from showing it again.
            fragment.viewModelDelegate._state.update {
                it.copy(errorMessage = null)
            }
        }
    }
}
