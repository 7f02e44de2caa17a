/*
 * Applies each value from a flow to one target, chosen by kind. Most kinds bind a state object to
 * a fragment's views, or merge data into a view model's MutableStateFlow. Kind 0 keeps the first
 * value and aborts collection. Handlers that use binding!! need the fragment's view to exist, so
 * values must only arrive while it is alive. Kinds 1-3, 5, 6 and the store-list branch are in
 * StateCollectorScreenBranches.kt.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.comments.flow

import android.view.View
import app.devices.DeviceViewModel
import app.profile.ChangePasswordFragment
import app.profile.ChangePasswordUiState
import app.rewards2.RedemptionHistoryDialogState
import app.rewards2.RewardsFragment2
import app.rewards2.RewardsUiState
import app.rewards2.RewardsViewModel
import app.rewards2.RewardsViewModel2
import app.ui.binding.ListHeaderBinding
import app.ui.binding.LoginFormBinding2
import app.userdata.UserProfile2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.update

/**
 * kind chooses both the handler and the type that target is cast to, so a mismatched pair fails
 * with ClassCastException on the first emission.
 */
class StateCollector(
    private val kind: Int,
    private val target: Any
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Keeps the received value and stops the upstream collection.
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = value
                // The exception carries this collector as its owner, which lets the collecting
                // code tell this abort apart from other cancellations.
                throw AbortFlowException(this)
            }
            4 -> {
                val profile = value as UserProfile2
                val viewModel = target as DeviceViewModel
                // Each filter is trimmed and blank values become null: "  " gives null, " A1 "
                // gives "A1".
                viewModel.imeiFilter = profile.deviceImei?.trim()?.takeIf { it.isNotEmpty() }
                viewModel.modelFilter = profile.deviceModel?.trim()?.takeIf { it.isNotEmpty() }
                viewModel.statusFilter = profile.myDeviceUrl?.trim()?.takeIf { it.isNotEmpty() }
                val current = viewModel.state.value
                viewModel.stateFlow.value = current.copy(
                    isRegistered = profile.isRegistered,
                    myDeviceUrl = viewModel.statusFilter
                )
            }
            8 -> (target as RewardsViewModel2).mutableUiState.update {
                // A new point total re-checks the typed points against it, e.g. a changed total can
                // flip the over-balance message without a new input.
                val points = (value as UserProfile2).rewardPoints
                it.copy(userPoints = points, validationMessage = target.validatePoints(points, it.pointsInput))
            }
            // Takes the new state but keeps the claiming flag and earn tasks of the current one.
            10 -> (target as RewardsViewModel).pointsState.update {
                (value as RewardsUiState).copy(isClaiming = it.isClaiming, earnPointsTasks = it.earnPointsTasks)
            }
            9 -> {
                val state = value as RedemptionHistoryDialogState
                val binding = (target as RewardsFragment2).binding!! as ListHeaderBinding
                binding.loadingBar.visibility =
                    if (state.isLoading) View.VISIBLE else View.GONE
                binding.emptyView.visibility =
                    if (!state.isLoading && state.items.isEmpty()) View.VISIBLE else View.GONE
                // The list shows whenever items exist, even during loading. The empty view needs
                // loading to be finished and no items.
                binding.itemList.visibility =
                    if (state.items.isNotEmpty()) View.VISIBLE else View.GONE
                (target as RewardsFragment2).historyAdapter.submitList(state.items)
            }
            7 -> {
                val uiState = value as ChangePasswordUiState
                val binding = (target as ChangePasswordFragment).binding!! as LoginFormBinding2
                // Loading shows the progress bar and disables submit.
                binding.progressBar.visibility =
                    if (uiState.isLoading) View.VISIBLE else View.GONE
                binding.submitButton.isEnabled = !uiState.isLoading
                // An error overrides the loading look: the progress bar is hidden, submit is
                // re-enabled and the message goes on the password field.
                uiState.errorMessage?.let { error ->
                    binding.progressBar.visibility = View.GONE
                    binding.submitButton.isEnabled = true
                    binding.passwordLayout.error = error
                    val stateFlow = (target as ChangePasswordFragment).viewModel.mutableUiState
                    val current = stateFlow.value
                    // The state is rebuilt positionally as (isLoading, errorMessage, success),
                    // keeping the other two fields and clearing only the error.
                    stateFlow.value = ChangePasswordUiState(current.isLoading, null, current.success)
                }
                // Success dismisses the dialog even if the same state also carried an error.
                if (uiState.success) {
                    (target as ChangePasswordFragment).dismiss()
                }
            }
        }
    }
}
