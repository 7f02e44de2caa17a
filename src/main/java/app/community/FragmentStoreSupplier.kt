/*
 * Supplies values on demand for fragment view-model lookups (FragmentStoreSupplierLibraryBranches
 * holds the DataStore file path and the listener registration), all through a single
 * zero-argument function object whose integer id
 * chooses the branch. Callers build an instance with the id and two untyped operands and call
 * invoke once the value is needed. In the fragment branches, the second operand is a Lazy
 * view-model store owner, and the first is the fragment to fall back on. The id alone decides how
 * both operands are cast, so a mismatched pairing fails with ClassCastException only when invoke
 * runs, not when the object is built.
 */
package app.community

import androidx.lifecycle.ViewModelStoreOwner
import app.dashboard.ui.RatingFragment
import app.community.ImportFragment as CreatePostFragment
import app.profile.ChangePasswordFragment
import app.rewards2.RewardsFragment2
import com.valtanix.myrealme.ui.dashboard.community.CommentsFragment
import com.valtanix.myrealme.ui.dashboard.community.CommunityFragment
import com.valtanix.myrealme.ui.dashboard.device.MyDevicesFragment
import com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment
import com.valtanix.myrealme.ui.dashboard.events.EventsListingFragment
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import com.valtanix.myrealme.ui.dashboard.notifications.NotificationsFragment
import com.valtanix.myrealme.ui.dashboard.polls.PollDetailFragment
import com.valtanix.myrealme.ui.dashboard.polls.PollsFragment
import com.valtanix.myrealme.ui.dashboard.polls.SurveyDetailFragment
import com.valtanix.myrealme.ui.dashboard.products.ProductDetailFragment
import com.valtanix.myrealme.ui.dashboard.products.ProductsFragment
import com.valtanix.myrealme.ui.dashboard.products.ProductsListingFragment
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment
import com.valtanix.myrealme.ui.dashboard.profile.tier.IxviFenFragment
import com.valtanix.myrealme.ui.dashboard.rewards.RedeemQrFragment
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment
import com.valtanix.myrealme.ui.dashboard.store.StoreListingFragment
import kotlin.jvm.internal.Lambda

/**
 * factoryPromise and factoryProducer carry no fixed type; each branch of invoke casts them. Valid
 * ids are 0 to 18 and 20 to 23; ids 19 and 24 are in FragmentStoreSupplierLibraryBranches.kt.
 */
class FragmentStoreSupplier(
    val factoryPromise: Any,
    val id: Int,
    val factoryProducer: Any
) : Lambda<Any?>(0), Function0<Any?> {


    /**
     * Returns a ViewModelProvider factory for ids 0 to 18 and 20 to 23, and Unit
     * for any other id. Each call works the result out again, so nothing is cached here.
     */
    override operator fun invoke(): Any? = when (this.id) {
        // Every fragment branch follows this same pattern and differs only in the fragment class
        // it casts to.
        0 -> {
            val obj = this.factoryPromise as CreatePostFragment
            // Reading value forces the Lazy to initialise if it has not yet, so the owner is
            // produced at this point. It must be a ViewModelStoreOwner or the cast throws.
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            // Prefers the owner's own default factory when the owner has one, for example a parent
            // fragment or activity that supplies its own factory.
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                // Otherwise falls back to the default factory of the fragment passed as
                // factoryPromise.
                obj.defaultViewModelProviderFactory
            }
        }
        // Same lookup as id 0, with CommentsFragment as the fallback.
        1 -> {
            val obj = this.factoryPromise as CommentsFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        2 -> {
            val obj = this.factoryPromise as CommunityFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        3 -> {
            val obj = this.factoryPromise as MyDevicesFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        4 -> {
            val obj = this.factoryPromise as EventDetailFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        5 -> {
            val obj = this.factoryPromise as EventsListingFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        6 -> {
            val obj = this.factoryPromise as HomeFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        7 -> {
            val obj = this.factoryPromise as NotificationsFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        // Ids 8 and 10 both cover poll screens: PollDetailFragment here and SurveyDetailFragment
        // at id 10.
        8 -> {
            val obj = this.factoryPromise as PollDetailFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        9 -> {
            val obj = this.factoryPromise as PollsFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        10 -> {
            val obj = this.factoryPromise as SurveyDetailFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        11 -> {
            val obj = this.factoryPromise as ProductDetailFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        12 -> {
            val obj = this.factoryPromise as RatingFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        13 -> {
            val obj = this.factoryPromise as ProductsFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        14 -> {
            val obj = this.factoryPromise as ProductsListingFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        15 -> {
            val obj = this.factoryPromise as ChangePasswordFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        16 -> {
            val obj = this.factoryPromise as EditProfileFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        17 -> {
            val obj = this.factoryPromise as ProfileFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        18 -> {
            val obj = this.factoryPromise as IxviFenFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        // Id 19 is the File branch, so the fragment branches resume at 20.
        20 -> {
            val obj = this.factoryPromise as RedeemQrFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        21 -> {
            val obj = this.factoryPromise as RewardsFragment2
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        22 -> {
            val obj = this.factoryPromise as RewardsFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        23 -> {
            val obj = this.factoryPromise as StoreListingFragment
            val any = (this.factoryProducer as Lazy<*>).value as ViewModelStoreOwner
            if (any is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                any.defaultViewModelProviderFactory
            } else {
                obj.defaultViewModelProviderFactory
            }
        }
        else -> {
            // Returns Unit so that every branch of the when yields a value for Function0.
            Unit
        }
    }
}
