/*
 * Supplies view model lookup pieces from a Lazy owner. Even ids up to 18 return the owner's
 * ViewModelStore, odd ids up to 19 return its default CreationExtras, and any other id returns the
 * delegate itself.
 */
package app.dashboard.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelAccessor(
    private val accessorId: Int,
    private val delegate: Any
) : (() -> Any) {
    override fun invoke(): Any {
        return when (accessorId) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18 -> {
                return ((delegate as Lazy<*>).value as ViewModelStoreOwner).viewModelStore
            }
            1, 3, 5, 7, 9, 11, 13, 15, 17, 19 -> {
                val owner = (delegate as Lazy<*>).value as ViewModelStoreOwner
                // Owners without a default factory fall back to CreationExtras.Empty.
                return if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
            else -> delegate
        }
    }
}
