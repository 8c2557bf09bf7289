/*
 * Action asking to open the next screen with the map id, which may be null.
 */
package invite

data class OpenNextScreen(
    val mapId: String?
): ViewAction
