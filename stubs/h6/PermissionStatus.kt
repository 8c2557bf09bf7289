/* Stand-in for a runtime-permissions library that no registry serves: one permission's outcome. */
package h6

enum class PermissionStatus {
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED,
}
