/*
 * Runs the HowToOrderPopupShownLogger task for the view model's event logger on that logger's own
 * dispatcher, exposed as a suspend extension.
 */
package app.place

import app.analytics2.HowToOrderPopupShownLogger as HowToOrderPopupShownTask
import kotlinx.coroutines.withContext

private suspend fun loadDataCoroutine(viewModel: PlaceProfileViewModel) {
    val logger = viewModel.placeProfileEvents
    withContext(logger.dispatcher) { HowToOrderPopupShownTask(logger, null).invokeSuspend(Unit) }
}

/** Logs that the how-to-order help was shown. */
suspend fun PlaceProfileViewModel.loadData() = loadDataCoroutine(this)
