package app.providers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Hands out the view-model factory of [fragment] (Hilt's, through its component), for screens that
 * build their view models by hand.
 */
class ViewModelFactoryProvider(
    private val fragment: Fragment,
    val kind: Int
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.defaultViewModelProviderFactory
}
