package app.components

import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * The component that outlives an activity's configuration changes (the app's ProviderHolder):
 * it builds the activity's component.
 */
interface ViewModelEntry : ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint
