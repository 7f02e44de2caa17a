/*
 * Runs one home-screen action when invoked as a no-argument function, so it can serve as a
 * callback such as a dialog's onDismiss. actionType selects the action. Some values navigate to
 * history or service screens, 1 resolves the award action from the current UI state, and any value
 * not listed dismisses a pending non-forced update.
 */
package app.home

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import kotlinx.coroutines.launch
import app.luckydraw.LuckyDrawDialogFragment

internal class HomeActionHandler(private val fragment: HomeFragment, private val actionType: Int) : () -> Unit {
        override fun invoke() {
            when (actionType) {
                0 -> {
                    fragment.findNavController().navigate(R.id.action_dashboardFragment_to_luckyPrizeHistoryFragment)
                }
                1 -> {
                    val state = fragment.viewModel.uiState.value
                    val actionAward = state.award
                    // The lucky-draw campaign takes priority over the general campaign here.
                    var campaignId = state.luckyDrawCampaignId ?: state.campaignId

                    val pendingCampId = state.pendingCampaignId
                    // Order of preference: a pending campaign first, then the lucky-draw dialog,
                    // then delivery status, and otherwise an award claim.
                    if (!pendingCampId.isNullOrBlank()) {
                        val dashboardViewModel = fragment.dashboardViewModel
                        dashboardViewModel.viewModelScope.launch {
                            dashboardViewModel.openPendingCampaign(pendingCampId)
                        }
                    } else if (state.showLuckyDraw && campaignId != null && campaignId.isNotBlank()) {
                        val fm = fragment.childFragmentManager
                        // Showing after state is saved would fail, and the tag lookup stops a
                        // second copy of the dialog from stacking on an open one.
                        if (!fm.isStateSaved && !fm.isDestroyed && fm.findFragmentByTag("LuckyDrawDialog") == null) {
                            val dialog = LuckyDrawDialogFragment()
                            dialog.arguments = bundleOf("arg_campaign_id" to campaignId)
                            dialog.show(fm, "LuckyDrawDialog")
                        }
                    } else if (state.pendingActionType == "delivery_status") {
                        val dashboardViewModel = fragment.dashboardViewModel
                        // Prefers the resolved id in state and falls back to the award's own id.
                        val resolvedId = state.resolvedId ?: actionAward?.resolvedId
                        dashboardViewModel.viewModelScope.launch {
                            dashboardViewModel.openDeliveryStatus(resolvedId, actionAward, state.campaignId)
                        }
                    } else {
                        val dashboardViewModel = fragment.dashboardViewModel
                        // The reverse order of campaignId above. With luckyDrawCampaignId "A" and
                        // campaignId "B", the dialog branch would use A but the claim uses B.
                        val awardCampaignId = state.campaignId ?: campaignId
                        dashboardViewModel.viewModelScope.launch {
                            dashboardViewModel.claimAward(actionAward, state.resolvedId, awardCampaignId, state.showResult)
                        }
                    }
                }
                2 -> {
                    val viewModel = fragment.viewModel
                    // Copies the state with the service claim card hidden before leaving, so the
                    // card is gone when the user returns.
                    viewModel._uiState.value = viewModel._uiState.value.copy(showServiceClaim = false)
                    fragment.findNavController().navigate(R.id.action_Dashboard_to_ServiceItemsFragment)
                }
                3 -> {
                    fragment.findNavController().navigate(R.id.action_dashboardFragment_to_luckyPrizeHistoryFragment)
                }
                4 -> {
                    fragment.findNavController().navigate(R.id.action_dashboardFragment_to_serviceHistoryFragment)
                }
                else -> { // Dismiss Update
                    val viewModel = fragment.viewModel
                    val update = viewModel._uiState.value.update
                    // Forced updates can never be dismissed. A skipped update records its
                    // latestVersion, or "unversioned" when that is null, and clears the update
                    // from state.
                    if (update != null && !update.force) {
                        viewModel.skippedVersion = update.latestVersion ?: "unversioned"
                        viewModel._uiState.value = viewModel._uiState.value.copy(update = null)
                    }
                }
            }
        }
    }
