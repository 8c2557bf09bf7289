/*
 * A coroutine body that hands the original and updated pin card to the view model's
 * updatePinCardState.
 */
package app.map2

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.coroutines.CoroutineScope

class UpdateMapPinsContinuation(
    val viewModel: MapViewModel,
    val pinCard: MapPinCard,
    val updated: MapPinCard,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updatePinCardState(pinCard, updated)
    }
}
