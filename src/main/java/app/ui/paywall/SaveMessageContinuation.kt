/*
 * Builds a welcome message cancel analytics event from the view model's map name, the given map
 * name and the settings message, and sends it on the session tracker's dispatcher.
 */
package app.ui.paywall

import app.analytics2.WelcomeMessageCancelEvent
import kotlinx.coroutines.withContext

suspend fun saveMessageContinuation(
    viewModel: WelcomeMessageSettingsViewModel,
    settings: WelcomeMessageSettingsModel?,
    mapName: String?,
) {
    val e = viewModel.sessionTracker
    val w1 = WelcomeMessageCancelEvent(
        viewModel.mapName.orEmpty(),
        mapName.orEmpty(),
        settings?.message.orEmpty(),
        e,
    )
    withContext(e.dispatcher) { w1.send() }
}
