/*
 * The country-picker callback the shrinker folded into one class: kind 1 hands the picked country
 * to the sign-up screen (SignupFragment.onCountrySelected, in FragmentCallback.kt).
 */
package app.auth.listeners

import app.core.CountryDialCode
import app.location.LocationHandler
import com.valtanix.myrealme.ui.auth.SignupFragment

class FragmentCallback(val kind: Int, val target: Any) : LocationHandler {
    override fun setSelected(country: CountryDialCode) {
        when (kind) {
            1 -> (target as SignupFragment).onCountrySelected(country)
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
