/*
 * Asks the notification API for the unread count, with no extra arguments.
 */
package app.repository

class GetUnreadCountContinuation(
    private val repository: NotificationRepository
) {
    suspend operator fun invoke() =
        repository.notificationApiService.getUnreadCount()
}
