package app.permission

/** How a permission request ended; ALREADY_GRANTED when no request was needed. */
enum class PermissionResult {
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED,
    ALREADY_GRANTED,
}
