package app.hilt

import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * A fragment's component (the app's SubComponent), where Hilt finds the fragment's default
 * view-model factory.
 */
interface HiltEntry : FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint
