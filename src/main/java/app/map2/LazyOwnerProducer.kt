package app.map2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Even modes from 0 to 28 yield the lazily resolved owner's ViewModelStore;
 * any other mode yields its default CreationExtras, or the empty extras.
 */
class LazyOwnerProducer(val owner: Lazy<*>, val mode: Int) : () -> Any {

    /**
     * The owner is resolved on every call; a non-ViewModelStoreOwner value throws
     * ClassCastException in both branches.
     */
    override fun invoke(): Any = when (mode) {
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
            (owner.value as ViewModelStoreOwner).viewModelStore
        else -> {
            val value = owner.value as ViewModelStoreOwner
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
