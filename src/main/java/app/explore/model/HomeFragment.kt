package app.explore.model

import androidx.fragment.app.viewModels
import app.sheet2.BaseFragment

/**
 * The home map screen that MainActivity puts in its home container (FragmentTransactions gives it
 * that container). Its Hilt base, HiltBindingFragment over app.map3.BaseMapFragment, and the
 * members its other callers use wait on BaseMapFragment's own missing classes.
 */
class HomeFragment : BaseFragment() {
    /** The home map's view model, from the fragment's view-model factory (FactoryProvider kind 23). */
    val viewModel: MapViewModel by viewModels()
}
