/*
 * Wraps NotificationsFragment as a no-argument function whose result is chosen by kind on every
 * call, with nothing cached between calls.
 */
package notifications

import com.valtanix.myrealme.ui.dashboard.notifications.NotificationsFragment

// [kind] selects which value is supplied; any other value supplies the fragment itself.
class NotificationsAccessor(
    val fragment: NotificationsFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.P().h()
        1 -> fragment.P().g()
        2 -> fragment.P().f()
        else -> fragment
    }
}
