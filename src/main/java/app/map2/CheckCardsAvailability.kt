/*
 * Reads the preferences datastore once to check whether this map's id is flagged as seen. If it is
 * not, the view model is told to show a red dot.
 */
package app.map2

import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class CheckCardsAvailability(
    private val viewModel: MapViewModel,
    private val params: MapParams,
) {
    suspend operator fun invoke() {
        val id = params.map.id
        val seen: Boolean = viewModel.preferencesHelper.dataStore.data
            .map { preferences -> preferences[booleanPreferencesKey(id)] ?: false }
            .first()
        if (!seen) {
            viewModel.navigationEvents.value = RedDotVisibility(true)
        }
    }
}
