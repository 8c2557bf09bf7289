/*
 * Logs a give-feedback menu event tagged with the user's status.
 */
package app.map.screen

internal class TrackListAction(private val delegate: MapMenuDelegate) {
    suspend operator fun invoke() {
        delegate.events.logMenuGiveFeedback(delegate.userGeneralStatus())
    }
}
