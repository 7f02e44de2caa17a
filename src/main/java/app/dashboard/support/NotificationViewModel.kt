/*
 * Wraps the notification repository so the task can reach it.
 */
package app.dashboard.support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.NotificationRepository
import kotlinx.coroutines.launch

/**
 * ViewModel holding the [NotificationRepository].
 *
 * On creation it launches a [NotificationLoadTask] in its scope.
 */
class NotificationViewModel(
    val repository: NotificationRepository
) : ViewModel() {
    
    init {
        // Registration runs once for each view-model instance, at construction. It runs again on
        // each activity result handled by DashboardInsetsListener.
        viewModelScope.launch {
            NotificationLoadTask(this@NotificationViewModel).load()
        }
    }
}
