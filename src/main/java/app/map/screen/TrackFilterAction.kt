/*
 * Logs a settings-clicked event tagged with the user's general status.
 */
package app.map.screen

internal class TrackFilterAction(private val delegate: MapMenuDelegate) {
    suspend operator fun invoke() {
        delegate.events.logSettingsClicked(delegate.userGeneralStatus())
    }
}
