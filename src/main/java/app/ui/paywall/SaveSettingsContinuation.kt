/*
 * Sends a send-automatically analytics event for the view model's map, carrying the setting name
 * and value, with enabled written as "on" or "off". The event is sent on the session tracker's
 * dispatcher.
 */
package app.ui.paywall

import app.analytics2.SendAutomaticallySetEvent
import kotlinx.coroutines.withContext

suspend fun saveSettingsContinuation(
    viewModel: WelcomeMessageSettingsViewModel,
    settingName: String,
    settingValue: String,
    enabled: Boolean,
) {
    val e = viewModel.sessionTracker
    val q1 = SendAutomaticallySetEvent(
        viewModel.mapName.orEmpty(),
        settingName,
        settingValue,
        if (enabled) "on" else "off",
        e,
    )
    withContext(e.dispatcher) { q1.send() }
}
