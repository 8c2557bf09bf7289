package app.firebase

import dagger.hilt.android.components.ServiceComponent

/**
 * The component of a service, FirebaseService, which takes its fields from it.
 */
interface FirebaseEntry : ServiceComponent
