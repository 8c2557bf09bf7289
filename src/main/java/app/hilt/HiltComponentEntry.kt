package app.hilt

import dagger.hilt.android.internal.managers.FragmentComponentManager

/** An activity's component (the app's AppComponent) builds its fragments' components. */
interface HiltComponentEntry : FragmentComponentManager.FragmentComponentBuilderEntryPoint
