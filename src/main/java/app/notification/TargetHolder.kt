/*
 * The notification target that the next dashboard opens, set from launch intents.
 */
package app.notification

import app.messaging.NotificationTarget

object TargetHolder {
    @Volatile
    var target: NotificationTarget? = null
}
