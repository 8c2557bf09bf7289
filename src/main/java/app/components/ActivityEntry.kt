package app.components

import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * An activity's component (the app's AppComponent), where Hilt finds the activity's default
 * view-model factory.
 */
interface ActivityEntry : ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint
