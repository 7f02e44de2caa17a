/*
 * Collects the view model's UI state into the dialog through mode 0.
 */
package app.luckydraw

import app.luckydraw.LuckyDrawCollector

internal suspend fun LuckyDrawDialogFragment.collectUiState() {
    viewModel.state.collect(LuckyDrawCollector(this@collectUiState, 0))
}
