/*
 * Lazily returns the hosting activity's ViewModelStore (mode 0), default creation extras (mode 1)
 * or default factory (any other mode), so the ViewModel it builds is scoped to the activity; it
 * must run only while the fragment is attached, since requireActivity throws otherwise.
 */
package app.auth.listeners

import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment

class ForgotPasswordStateSource(
    val fragment: ForgotPasswordFragment,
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
