/*
 * Reads a lazily created view-model store owner on every call and returns either its store or its
 * creation extras, chosen by index.
 */
package app.feedback

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy as LazyValue

internal class LazyViewModelSupplier(
    val ownerLazy: LazyValue<*>,
    val index: Int
) : () -> Any {

    // Even indices hand out the owner's store, all others its creation extras.
    override fun invoke(): Any = when (index) {
        // Only even values 0 through 28 are listed, so 30 goes to the extras branch; owners
        // without a default factory yield CreationExtras.Empty.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
            (ownerLazy.value as ViewModelStoreOwner).viewModelStore

        else -> (ownerLazy.value as ViewModelStoreOwner).let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
