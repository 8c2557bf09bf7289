package app.components

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint

/** Hands Hilt the retained lifecycle of the app's ProviderHolder, cleared with the activity. */
interface ScopeEntry : HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
