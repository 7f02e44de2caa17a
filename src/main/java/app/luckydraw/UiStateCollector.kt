/*
 * Acts as the collector for two flows of the claim dialog, chosen by kind. Kind 0 renders
 * LuckyDrawUiState, while any other kind waits for ProfileSaved and then closes the dialog.
 */
package app.luckydraw

import app.ui.screens.MessageDialogFragment
import com.valtanix.myrealme.R
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val fragment: AwardClaimDialog,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // This cast throws if a kind 0 collector is handed anything other than
                // LuckyDrawUiState.
                val state = value as LuckyDrawUiState
                val binding = fragment.binding
                binding.saveButton.isEnabled = !state.isLoading
                // For each emission that carries a message, an error dialog is shown and
                // clearError is called right after.
                state.errorMessage?.let { message ->
                    MessageDialogFragment.counter.d(
                        fragment.requireActivity().supportFragmentManager,
                        fragment.getString(R.string.lucky_draw_profile_error),
                        message,
                        null,
                    )
                    fragment.viewModel.clearError()
                }
            }
            else -> if (value is ProfileSaved) {
                fragment.dismiss()
            }
        }
    }
}
