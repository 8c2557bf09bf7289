/*
 * Stand-in for a runtime-permissions library that no registry serves (its status checks, under a
 * shortened package): read the list of statuses that a request ends with.
 */
package I5

import h6.PermissionStatus

private fun Any?.statuses(): List<*> = this as? List<*> ?: emptyList<Any>()

/** Every permission was granted. */
val Any?.isGranted: Boolean
    get() = statuses().let { it.isNotEmpty() && it.all { status -> status == PermissionStatus.GRANTED } }

/** Some permission was refused, and the user may still be asked again. */
val Any?.isDenied: Boolean
    get() = statuses().any { it == PermissionStatus.DENIED }

/** Some permission was refused for good. */
val Any?.isPermanentlyDenied: Boolean
    get() = statuses().any { it == PermissionStatus.PERMANENTLY_DENIED }
