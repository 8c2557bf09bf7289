/*
 * Supplies, picked by kind, either the ViewModelStore or the CreationExtras that view model
 * creation reads from an owner; the owner is resolved only when invoke runs.
 */
package app.map.search

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelOwnerProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any {

    // Even kinds up to 28 supply the owner's ViewModelStore, every other kind its default CreationExtras.
    override fun invoke(): Any {
        when (kind) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> {
                return ownerLazy.value.viewModelStore
            }
            else -> {
                val value = ownerLazy.value
                // An owner that does not implement HasDefaultViewModelProviderFactory yields
                // CreationExtras.Empty, for example kind 1 with such an owner.
                return (if (value is HasDefaultViewModelProviderFactory) value else null)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
