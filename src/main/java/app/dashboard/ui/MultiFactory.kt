/*
 * Builds one of many unrelated values from a single untyped argument, with an integer kind
 * choosing what to build, so one function type can stand in for many small lambdas. Most kinds
 * either return the argument typed as a fragment, or invoke a nested MultiFactory and cast its
 * result to ViewModelStoreOwner, so chains of these objects resolve a store owner lazily. The
 * library kinds (the Preferences file path, class loader roots and jar files as file systems, the
 * NavHostFragment's NavigationController) and kind 18 are in MultiFactoryLibraryBranches.kt. Nothing
 * ties kind to the argument's type in advance, so a mismatched pair fails with ClassCastException
 * only when invoke runs.
 */
package app.dashboard.ui

import androidx.lifecycle.ViewModelStoreOwner
import app.profile.ChangePasswordFragment
import com.valtanix.myrealme.ui.dashboard.products.ProductDetailFragment
import com.valtanix.myrealme.ui.dashboard.products.ProductsFragment
import com.valtanix.myrealme.ui.dashboard.products.ProductsListingFragment
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment
import com.valtanix.myrealme.ui.dashboard.profile.tier.IxviFenFragment
import com.valtanix.myrealme.ui.dashboard.rewards.RedeemQrFragment
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment
import com.valtanix.myrealme.ui.dashboard.store.StoreListingFragment

/**
 * Both fields are read-only and nothing is cached, so every invoke runs its branch again and
 * builds a new result.
 */
class MultiFactory(val kind: Int, val arg: Any?) : () -> Any? {
    /**
     * A kind with no branch here gives Unit.
     */
    override fun invoke(): Any? = when (kind) {
        // Kind 0 ends a store-owner chain: it runs a plain function and requires that function's
        // result to be a ViewModelStoreOwner.
        0 -> (arg as () -> Any?).invoke() as ViewModelStoreOwner
        1 -> arg as ProductDetailFragment
        // The forwarding kinds only re-type the inner result: a kind 2 wrapping a kind 1 returns
        // that same ProductDetailFragment, and succeeds only if it is a ViewModelStoreOwner.
        2 -> (arg as MultiFactory).invoke() as ViewModelStoreOwner
        3 -> arg as ProductsFragment
        4 -> (arg as MultiFactory).invoke() as ViewModelStoreOwner
        5 -> arg as ProductsListingFragment
        6 -> (arg as MultiFactory).invoke() as ViewModelStoreOwner
        7 -> arg as ChangePasswordFragment
        8 -> (arg as MultiFactory).invoke() as ViewModelStoreOwner
        9 -> arg as EditProfileFragment
        10 -> (arg as MultiFactory).invoke() as ViewModelStoreOwner
        11 -> arg as ProfileFragment
        12 -> (arg as MultiFactory).invoke() as ViewModelStoreOwner
        13 -> arg as IxviFenFragment
        14 -> (arg as MultiFactory).invoke() as ViewModelStoreOwner
        16 -> arg as RedeemQrFragment
        17 -> (arg as MultiFactory).invoke() as ViewModelStoreOwner
        19 -> arg as RewardsFragment
        20 -> (arg as MultiFactory).invoke() as ViewModelStoreOwner
        23 -> arg as StoreListingFragment
        24 -> (arg as MultiFactory).invoke() as ViewModelStoreOwner
        else -> Unit
    }
}
