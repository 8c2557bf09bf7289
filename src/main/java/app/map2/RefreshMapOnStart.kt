/*
 * Hides the menu-and-safety tooltip for the current map, logs the place-card tip closing on the
 * screen events dispatcher, and then updates the menu-and-safety flag in the preferences
 * datastore.
 */
package app.map2

import androidx.datastore.preferences.core.edit
import app.analytics2.GfePlaceCardTipClosedLogger
import app.preferences.setMenuAndSafetyFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class RefreshMapOnStart(
    private val viewModel: MapViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This is set before any suspension, so observers get the hide event before the logging
        // and the datastore write begin.
        viewModel.navigationEvents.value = ShowMenuAndSafetyTooltip(map = viewModel.mapState.map, show = false)
        val screenEvents = viewModel.mapScreenEvents
        withContext(screenEvents.dispatcher) {
            GfePlaceCardTipClosedLogger(screenEvents).invoke()
        }
        // Writes the flag (off) to the datastore only after logging completes.
        viewModel.preferencesHelper.dataStore.edit { it.setMenuAndSafetyFlag() }
    }
}
