/*
 * Runs the GFE vetting explainer logger on the place profile events' dispatcher and waits for it.
 */
package app.place

import app.analytics2.GfeVettingExplainerViewedLogger
import kotlinx.coroutines.withContext

suspend fun PlaceProfileViewModel.refreshAll() {
    withContext(placeProfileEvents.dispatcher) { GfeVettingExplainerViewedLogger(placeProfileEvents, null).invokeSuspend(Unit) }
}
