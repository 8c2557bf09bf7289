package app.place

import app.analytics2.HowToOrderPopupShownTask
import kotlinx.coroutines.withContext

/**
 * Runs the how-to-order popup task on the events dispatcher.
 */
private suspend fun loadDataCoroutine(viewModel: PlaceProfileViewModel) {
    val logger = viewModel.placeProfileEvents
    withContext(logger.dispatcher, HowToOrderPopupShownTask(logger, null))
}
