/*
 * FragmentStoreSupplier's view-model factory branches for screens that are not in the build yet
 * (the products and edit-profile screens), kept here unchanged until those screens build; this
 * file is on build/left-out.txt.
 */
package app.community

import androidx.lifecycle.ViewModelStoreOwner
import com.valtanix.myrealme.ui.dashboard.products.ProductsFragment
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment

// invoke, ids 13 and 16:
        13 -> {
            val obj = this.factoryPromise as ProductsFragment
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
