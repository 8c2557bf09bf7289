/*
 * Supplies a view model factory on demand: it uses the default factory of the lazily resolved
 * store owner when that owner exposes one, and otherwise the host fragment's default factory.
 */
package app.feedback

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Provides the default [ViewModelProvider.Factory] used by the host fragment. */
class DefaultFactoryProvider(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
    private val viewModelStoreSupplier: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy owner, so this call must come only when that owner can be
        // resolved.
        val hasDefault = viewModelLazy.value as? HasDefaultViewModelProviderFactory
        val factory = hasDefault?.defaultViewModelProviderFactory
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}
