/*
 * Immutable store-list screen state that the view model replaces with copies. filterStores derives
 * the visible list from stores and filter.
 */
package app.store.model

data class StoreListingUiState(

    val stores: List<StoreItem> = emptyList(),

    val isLoading: Boolean = false,

    val searchQuery: String = "",

    val filter: StoreFilter = StoreFilter.ALL,

    val isOfflineData: Boolean = false,

    val hasLocation: Boolean = false,

    val userLatitude: Double = 0.0,

    val userLongitude: Double = 0.0,

    val scrollToNearest: Boolean = false,

    val infoMessage: String? = null,

    val errorMessage: String? = null

) {
    // Stores whose tag matches the selected filter
    fun filterStores(): List<StoreItem> {
        return stores.filter { store ->
            if (filter == StoreFilter.ALL) true
            else {
                // Trimming and lowercasing make matching case-insensitive, so a tag " Outlet "
                // passes OUTLET.
                val tag = store.tag.trim().lowercase()
                when (filter) {
                    // Matching is by substring, so a tag containing several keywords matches each
                    // of those filters.
                    StoreFilter.BOTH -> tag.contains("both")
                    StoreFilter.OUTLET -> tag.contains("outlet")
                    StoreFilter.SERVICE_CENTER -> tag.contains("service")
                    else -> true
                }
            }
        }
    }
}
