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
}
