/*
 * Lazily returns the hosting activity's ViewModelStore for mode 0, its default creation extras for
 * mode 1 and its default factory otherwise, tying the login screen's ViewModel to the activity;
 * calling it before the fragment attaches makes requireActivity throw.
 */
package app.auth.listeners

import com.valtanix.myrealme.ui.auth.LoginFragment

class LoginStateSource(
    val fragment: LoginFragment,
    val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val owner = fragment.requireActivity()
                return owner.viewModelStore

            }
            1 -> {
                val owner = fragment.requireActivity()
                return owner.defaultViewModelCreationExtras

            }
            else -> {
                val owner = fragment.requireActivity()
                return owner.defaultViewModelProviderFactory

            }
        }
    }
}
