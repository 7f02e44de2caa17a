/*
 * Wraps one of three parameterless activity methods as a Function0, chosen by kind (0 calls f, 1
 * calls h, anything else calls g), and returns the result untyped.
 */
package app.legal.ui

import com.valtanix.myrealme.ui.legal.LegalAcceptanceActivity

class LegalActivityGetter(
    private val activity: LegalAcceptanceActivity,
    private val kind: Int,
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                activity.viewModelStore
            }
            1 -> {
                activity.defaultViewModelProviderFactory
            }
            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
