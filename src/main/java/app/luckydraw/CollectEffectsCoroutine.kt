/*
 * Collects the dialog's view-model effect flow and hands each event to UiStateCollector.
 */
package app.luckydraw

class CollectEffectsCoroutine(private val fragment: AwardClaimDialog) {
    suspend fun execute() {
        fragment.viewModel.effectFlow.collect (
            UiStateCollector(fragment,1)
        )
    }
}
