/*
 * Switch for notification debugging; off in this build.
 */
package app.notification

object DebugConfig {
    var enabled = false
}
