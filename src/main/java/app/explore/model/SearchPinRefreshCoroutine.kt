/*
 * Logs a home search tapped event on the home screen events' dispatcher.
 */
package app.explore.model

import app.analytics2.HomeSearchTappedLogger
import kotlinx.coroutines.withContext

private suspend fun PinViewModel.searchPinRefreshCoroutine() {
    val pinVM = this

    val analytics = pinVM.homeScreenEvents
    withContext(analytics.dispatcher) { HomeSearchTappedLogger(analytics) }
}
