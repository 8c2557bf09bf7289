/*
 * Logs a home search cancelled event on the home screen events' dispatcher.
 */
package app.explore.model

import app.analytics2.HomeSearchCancelledLogger
import kotlinx.coroutines.withContext

private suspend fun PinViewModel.searchPinCoroutine() {
    val pinVM = this

    val analytics = pinVM.homeScreenEvents
    withContext(analytics.dispatcher) { HomeSearchCancelledLogger(analytics) }
}
