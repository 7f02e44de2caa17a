/*
 * Screen that a notification opens: a poll, an event, a product or a lucky-draw award, by id.
 */
package app.messaging

sealed class NotificationTarget(val id: String)

class PollTarget(id: String) : NotificationTarget(id)

class EventTarget(id: String) : NotificationTarget(id)

class ProductTarget(id: String) : NotificationTarget(id)

class LuckyDrawTarget(id: String) : NotificationTarget(id)
