/*
 * Requests one page of notifications using the page and page size fixed when the object is
 * created.
 */
package app.repository

class GetNotificationsContinuation(
    private val repository: NotificationRepository,
    private val page: Int,
    private val pageSize: Int
) {
    suspend operator fun invoke() =
        repository.notificationApiService.getNotifications(page, pageSize)
}
