/*
 * Logs a create-map menu event tagged with the user's status.
 */
package app.map.screen

internal class TrackMapsAction(private val delegate: MapMenuDelegate) {
    suspend operator fun invoke() {
        delegate.events.logMenuCreateMap(delegate.userGeneralStatus())
    }
}
