/*
 * Registers the token with interactive = false and swallows every error.
 */
package app.dashboard.support

/**
 * Calls the view model's repository to register the token with `false`;
 * any failure is caught and dropped.
 */
internal class NotificationLoadTask(
    private val viewModel: NotificationViewModel
) {
    
    suspend fun load() {
        try {
            viewModel.repository.registerFcmToken(
                force = false,
            )
        } catch (t: Throwable) {
            // The failure Result is created and then discarded. Because Throwable is caught, load
            // never throws to its caller.
            Result.failure<Unit>(t)
        }
    }
}
