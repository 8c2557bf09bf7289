/*
 * Asks for a rating of the current map only when the map passes isGfMap and the stored
 * mapRatingFlow value is true. In that case it posts ShowGfMapRatingPopup to navigationEvents,
 * carrying the constructor's showPopup flag; otherwise it returns without posting.
 */
package app.map2

import app.preferences.SettingsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope

class CheckGfMapRatingAction(
    private val viewModel: MapViewModel,
    private val showPopup: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val showGfRatingPopup = if (viewModel.mapState.map.isGfMap()) {
            (viewModel.preferencesHelper as SettingsRepository).dataStore.data.mapRatingFlow().first()
        } else false
        if (!showGfRatingPopup) return
        viewModel.navigationEvents.value =
            ShowGfMapRatingPopup(viewModel.mapState.map, showPopup = showPopup)
    }
}
