/*
 * Wraps a lazily resolved ViewModelStoreOwner as a no-argument function whose result is chosen by
 * caseIndex.
 */
package app.getstarted

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Even cases supply the owner's ViewModelStore, the others its default creation extras.
class ViewModelStoreProvider(
    val storeOwner: Lazy<ViewModelStoreOwner>,
    val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any =
        when (caseIndex) {
            // Even indices above 28 are not listed, so 30 falls to the else branch and yields
            // creation extras.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
                storeOwner.value.viewModelStore
            else ->
                (storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
}
