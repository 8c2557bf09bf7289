package app.map2

import androidx.datastore.preferences.core.edit
import app.analytics2.GfePlaceCardTipClosedLogger
import app.preferences.SetMenuAndSafetyFlag
import kotlinx.coroutines.withContext

class RefreshMapOnStart(
    private val viewModel: MapViewModel,
) {
    suspend operator fun invoke() {
        // The tooltip event is posted before the logging and the preference write.
        viewModel.navigationEvents.value = ShowMenuAndSafetyTooltip(viewModel.mapState.map, false)
        val screenEvents = viewModel.mapScreenEvents
        withContext(screenEvents.dispatcher) {
            GfePlaceCardTipClosedLogger(screenEvents).invoke()
        }
        // Writes flag value 2 to the datastore only after logging completes.
        viewModel.preferencesHelper.dataStore.edit { SetMenuAndSafetyFlag(2)(it) }
    }
}
