package app.injector

import dagger.hilt.internal.GeneratedComponent

/**
 * A component of the app's graph (application, activity, fragment, service), where Hilt's
 * EntryPoints look up the entry points it implements.
 */
interface InjectorEntry : GeneratedComponent
