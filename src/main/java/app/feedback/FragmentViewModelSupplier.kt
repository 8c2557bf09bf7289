/*
 * Hands a fragment, on each call, its host activity's view-model store, default creation extras or
 * default factory, or else the fragment.
 */
package app.feedback

import androidx.fragment.app.Fragment

internal class FragmentViewModelSupplier(
    val owner: Fragment,
    val index: Int
) : () -> Any {

    // The index selects what this shared supplier hands out.
    override fun invoke(): Any = when (index) {
        // requireActivity throws IllegalStateException if the fragment has no attached activity.
        3, 14, 20 -> owner.requireActivity().viewModelStore

        4, 15, 21 -> owner.requireActivity().defaultViewModelCreationExtras

        5, 16, 22 -> owner.requireActivity().defaultViewModelProviderFactory

        else -> owner
    }
}
