/*
 * Collects the view model's effect events into the dialog through mode 1.
 */
package app.luckydraw

import app.luckydraw.LuckyDrawCollector

internal suspend fun LuckyDrawDialogFragment.collectEvents() {
    viewModel.effectFlow.collect(LuckyDrawCollector(this@collectEvents, 1))
}
