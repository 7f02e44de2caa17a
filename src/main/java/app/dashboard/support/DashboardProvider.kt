/*
 * Maps an index to one of three activity accessors and calls it on each invoke.
 */
package app.dashboard.support

import com.valtanix.myrealme.ui.dashboard.DashboardActivity

/**
 * Producer lambda backed by the activity; [index] selects which of the
 * activity's accessors is returned.
 */
internal class DashboardProvider(
    private val activity: DashboardActivity,
    private val index: Int
) : () -> Any {
    
    override fun invoke(): Any {
        // Indexes 0 and 3 give the same accessor, as do 1 and 4. Index 2 and every other value,
        // including negatives, give the third.
        return when (index) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            2 -> activity.defaultViewModelCreationExtras
            3 -> activity.defaultViewModelProviderFactory
            4 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
