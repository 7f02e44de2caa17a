/*
 * Store type filter of the store list, chosen from the filter menu; labelRes is the text shown
 * for the selected filter.
 */
package app.store.model

import com.valtanix.myrealme.R

enum class StoreFilter(val labelRes: Int) {
    ALL(R.string.store_filter_all),
    OUTLET(R.string.store_filter_outlets),
    BOTH(R.string.store_filter_both),
    SERVICE_CENTER(R.string.store_filter_service_centers)
}
