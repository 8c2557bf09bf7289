/*
 * Logs a menu-shown event tagged with the user's general status.
 */
package app.map.screen

internal class TrackMapAction(private val delegate: MapMenuDelegate) {
    suspend operator fun invoke() {
        delegate.events.logMenuShow(delegate.userGeneralStatus())
    }
}
