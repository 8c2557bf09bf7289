// The runtime-permissions library's checks on a request's statuses (see stubs/h6) under the name
// the permission screens call them by.
package app.future

import h6.PermissionStatus

object FutureBridge {
    @JvmStatic
    fun isAllGranted(result: Any?) = statuses(result).all { it == PermissionStatus.GRANTED }

    @JvmStatic
    fun hasGrant(result: Any?) = statuses(result).any { it == PermissionStatus.GRANTED }

    @JvmStatic
    fun isPermanentlyDenied(result: Any?) = statuses(result).any { it == PermissionStatus.PERMANENTLY_DENIED }

    @JvmStatic
    fun isAnyDenied(result: Any?) = statuses(result).any { it == PermissionStatus.DENIED }

    @Suppress("UNCHECKED_CAST")
    private fun statuses(result: Any?) = result as? List<PermissionStatus> ?: emptyList()
}
