/*
 * Toggles a pin card's saved state through WorkManager. It enqueues a save-location job asking for
 * the opposite of the current state. It then watches that job's WorkInfo flow, and on ENQUEUED
 * flips the card's flag and sets an added or removed message event.
 */
package app.explore.model

import androidx.work.WorkInfo
import app.work.enqueueSaveLocation
import com.steps.app.steps.R
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.flow.filterNotNull

internal class SavePinWorkObserver(
    private val viewModel: PinViewModel,
    private val card: MapPinCard
) {

    suspend fun run() {
        // The card id is used when locationId() is null.
        val liveData = viewModel.workManager.getWorkInfoByIdFlow(
            enqueueSaveLocation(
                workManager = viewModel.workManager,
                locationId = card.locationId() ?: card.id,
                mapId = card.cardData.targetMapId,
                isSaved = card.isSaved.not(),
                contextId = card.contextId,
                contextType = card.contextType
            ).id
        )
        liveData.filterNotNull().collect { value ->
            if (value.state == WorkInfo.State.ENQUEUED) {
                // The flag flips only once the job is enqueued, so the message below reads the new
                // state.
                card.isSaved = card.isSaved.not()
                viewModel.eventChannel.value = PinSavedState(
                    message = if (card.isSaved) R.string.added_to_favourites else R.string.removed_from_favourites,
                    isSaved = card.isSaved
                )
            }
        }
    }
}
