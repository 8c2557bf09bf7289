/*
 * Records a refresh-pins tap event and does nothing else.
 */
package app.explore.model

internal suspend fun MapViewModel.refresh() {
    mapEvents.recordRefreshPinsTapped()
}
