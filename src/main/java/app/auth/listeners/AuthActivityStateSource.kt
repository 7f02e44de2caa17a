/*
 * Lazily returns this activity's default factory (mode 0), ViewModelStore (mode 1) or creation
 * extras (any other mode); this mode order differs from the fragment-based sources, so their mode
 * numbers are not interchangeable.
 */
package app.auth.listeners

import com.valtanix.myrealme.ui.auth.AuthActivity

@Suppress("UNCHECKED_CAST")
class AuthActivityStateSource<T>(
    val activity: AuthActivity,
    val mode: Int
) : () -> T {

    override fun invoke(): T {
        when (mode) {
            0 -> {
                val owner = activity
                return owner.defaultViewModelProviderFactory as T

            }
            1 -> {
                val owner = activity
                return owner.viewModelStore as T

            }
            else -> {
                val owner = activity
                return owner.defaultViewModelCreationExtras as T

            }
        }
    }
}
