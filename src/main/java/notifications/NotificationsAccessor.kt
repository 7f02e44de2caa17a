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
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        else -> fragment
    }
}
