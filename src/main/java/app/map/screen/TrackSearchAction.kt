/*
 * Logs a logout-clicked event tagged with the user's general status.
 */
package app.map.screen

internal class TrackSearchAction(private val delegate: MapMenuDelegate) {
    suspend operator fun invoke() {
        delegate.events.logLogoutClicked(delegate.userGeneralStatus())
    }
}
