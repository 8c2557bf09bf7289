/*
 * ErrorState case carrying a location id and an optional context string.
 */
package app.map.scene

data class OpenFollowers(
    val locationId: String,
    val context: String?
) : ErrorState()
