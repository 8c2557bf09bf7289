/*
 * Sets one explore map's user status to FOLLOWED or FOR_YOU, depending on the followed flag, in a
 * copy of the view model's location list. It then publishes that copy on the main dispatcher.
 */
package app.explore.model

import com.steps.app.steps.v3.domain.model.ExploreMapsData
import com.steps.app.steps.v3.domain.model.ExploreUserStatus
import kotlinx.coroutines.withContext

class ExploreStatusUpdater(
    private val followed: Boolean,
    private val viewModel: MapViewModel,
    private val mapId: String
) {

    suspend fun update() {
        val newStatus = if (followed) ExploreUserStatus.FOLLOWED else ExploreUserStatus.FOR_YOU
        // If the live data has no value yet, nothing is published.
        val currentLocal = viewModel.locationLiveData.value ?: return
        val updatedLocal = currentLocal.toMutableList()
        val index = updatedLocal.indexOfFirst { it is ExploreMapsData.ExploreMap && it.id == mapId }
        // If the map id is not found, the copy is left as it was but is still published.
        if (index > -1) {
            updatedLocal[index] = (updatedLocal[index] as ExploreMapsData.ExploreMap).copy(userStatus = newStatus.name)
        }
        withContext(viewModel.mainDispatcher) {
            MapUiStateUpdater(viewModel).updateLocationList(updatedLocal)
        }
    }
}
