/*
 * Runs one spin as a coroutine body: it marks the UI state as spinning with no error, asks the
 * repository for the spin result, hands a success to the view model, and reports a failure as a
 * one-off effect.
 */
package app.luckydraw

import app.core.ErrorResult
import app.core.Loading
import app.core.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SpinResultCollector(
    private val viewModel: LuckyDrawViewModel,
    private val spinId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val effect = viewModel.effects
        val state = viewModel.uiState
        // The state is replaced with a copy, so the flag and the cleared error are published
        // together as a single new value.
        state.value = state.value.copy(isSpinning = true, errorMessage = null)
        when (val result = viewModel.repository.spin(spinId)) {
            is SuccessResult -> {
                viewModel.handleSpinResult(result.data)
            }
            is ErrorResult -> {
                state.value = state.value.copy(isSpinning = false)
                effect.emit(ShowServerMessage(result.message))
                return
            }
            is Loading -> return
        }
        // Reached only on success: SpinFinished is emitted five seconds after handleSpinResult
        // returns.
        delay(5000)
        effect.emit(SpinFinished)
    }
}
