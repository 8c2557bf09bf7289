package app.location2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelAccessor(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any {
    // even kinds up to 26 give the store, all others the default creation extras
    override fun invoke(): Any {
        return if (kind in 0..26 && kind % 2 == 0) {
            // owner is lazy, so the first invoke resolves it.
            owner.value.viewModelStore
        } else {
            // Odd kinds, negative kinds and kinds above 26 land here, and owners without a default
            // factory give empty extras.
            owner.value.let { it as? HasDefaultViewModelProviderFactory }?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
