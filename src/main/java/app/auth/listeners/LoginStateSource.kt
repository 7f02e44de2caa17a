/*
 * Lazily returns the hosting activity's ViewModelStore for mode 0, its default creation extras for
 * mode 1 and its default factory otherwise, tying the login screen's ViewModel to the activity;
 * calling it before the fragment attaches makes requireActivity throw.
 */
package app.auth.listeners

import com.valtanix.myrealme.ui.auth.LoginFragment

@Suppress("UNCHECKED_CAST")
class LoginStateSource<T>(
    val fragment: LoginFragment,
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
