/*
 * Lazily returns the hosting activity's ViewModelStore (mode 0), default creation extras (mode 1)
 * or default factory (any other mode), so the ViewModel it builds is scoped to the activity; it
 * must run only while the fragment is attached, since requireActivity throws otherwise.
 */
package app.auth.listeners

import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment

@Suppress("UNCHECKED_CAST")
class ForgotPasswordStateSource<T>(
    val fragment: ForgotPasswordFragment,
    val mode: Int
) : () -> T {

    override fun invoke(): T {
        when (mode) {
            0 -> {
                val owner = fragment.requireActivity()
                return owner.viewModelStore as T

            }
            1 -> {
                val owner = fragment.requireActivity()
                return owner.defaultViewModelCreationExtras as T

            }
            else -> {
                val owner = fragment.requireActivity()
                return owner.defaultViewModelProviderFactory as T

            }
        }
    }
}
