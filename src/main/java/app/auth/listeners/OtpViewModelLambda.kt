/*
 * A zero-argument function whose constructor index picks h, g or f on the fragment's activity;
 * call it only while the fragment is attached.
 */
package app.auth.listeners

import com.valtanix.myrealme.ui.auth.OtpFragment

class OtpViewModelLambda(
    private val fragment: OtpFragment,
    private val index: Int
) : () -> Any? {

    override fun invoke(): Any? = when (index) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }

}
