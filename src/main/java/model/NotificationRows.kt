/*
 * The rows of the notifications list: a date header, and a notification item under it.
 */
package model

data class NotificationHeaderRow(val label: String)

data class NotificationItemRow(val item: NotificationItem)
