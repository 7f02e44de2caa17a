/*
 * The code timer that restartLogin launches: status counts down by one each second from its
 * starting value and stops at zero, when a new code may be asked for.
 */
package app.auth.listeners

import kotlinx.coroutines.delay

internal suspend fun runLogin(viewModel: LoginViewModel) {
    while (viewModel._status.value > 0) {
        delay(1000)
        viewModel._status.value = viewModel._status.value - 1
    }
}
