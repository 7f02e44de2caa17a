/*
 * Index 0 and 1 each pick their own result from fragment.P(), and any other index picks the third.
 */
package app.auth.listeners

import com.valtanix.myrealme.ui.auth.SignupFragment

class SignupViewModelProvider(
    private val fragment: SignupFragment,
    private val index: Int,
) : () -> Any {

    override fun invoke(): Any = when (index) {
        0    -> fragment.requireActivity().viewModelStore
        1    -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
