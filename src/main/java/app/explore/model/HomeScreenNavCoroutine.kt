/*
 * Records an add-recommendation click with origin home_screen, on the map screen events'
 * dispatcher.
 */
package app.explore.model

import kotlinx.coroutines.withContext

private suspend fun PinViewModel.homeScreenNavCoroutine() {
    val pinVM = this


    val analytics = pinVM.mapScreenEvents
    withContext(analytics.dispatcher) { TrackAddRecommendationClicked(origin = "home_screen", dispatcher = analytics) }
}
