package app.permission

/** How a permission request ended; ALREADY_GRANTED when no request was needed. */
enum class PermissionResult {
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED,
    ALREADY_GRANTED;

    /** The permission is held, whether just granted or held before. */
    fun isGranted() = this == GRANTED || this == ALREADY_GRANTED

    fun isDenied() = this == DENIED

    fun isPermanentlyDenied() = this == PERMANENTLY_DENIED

    /** Only the settings can grant it now, so the home screen shows its permission dialog. */
    fun shouldShowDialog() = isPermanentlyDenied()

    /** The notification request's answers as the home screen logs them (NotificationPermissionCoroutine):
     *  enabled before, allowed now, held either way, and refused on the slider or in the request. */
    fun isEnabled() = this == ALREADY_GRANTED

    fun isAllowed() = this == GRANTED

    fun isAccepted() = isGranted()

    fun isDismissed() = isDenied()
}
