package app.permission

/** Told how a permission request ended. */
fun interface PermissionCallback {
    fun onResult(result: PermissionResult)
}
