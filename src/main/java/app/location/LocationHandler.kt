/*
 * Receives the country picked in the country-code sheet (ItemListFragment.viewModel).
 */
package app.location

import app.core.CountryDialCode

interface LocationHandler {
    fun setSelected(country: CountryDialCode)
}
