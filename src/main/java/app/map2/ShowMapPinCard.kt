/*
 * Collects pin card updates, skipping consecutive repeats, into a MapPinTask holding the selected
 * card; suspends while collecting.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.flow.distinctUntilChanged
import app.explore.model.MapPinTask

suspend fun MapViewModel.showMapPinCard(item: MapPinCard, showDetails: Boolean, selected: MapPinCard) {
    mapPinCardRepository.observePinCard(item, showDetails).distinctUntilChanged().collect(
            MapPinTask(this, selected)
    )
}
