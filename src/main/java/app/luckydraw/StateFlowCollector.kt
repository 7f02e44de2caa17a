package app.luckydraw

import kotlinx.coroutines.CoroutineScope

class StateFlowCollector(
    private val fragment: AwardClaimDialog,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends while collecting, passing each state value to a kind 0 UiStateCollector.
        fragment.viewModel.state.collect(UiStateCollector(fragment, 0))
    }
}
