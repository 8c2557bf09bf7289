/*
 * Observes a step's map and passes only changed values to MapPlaceListener.
 */
package app.syrarix

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun NewStepsInsightViewModel.loadStepCoroutine(stepId: String) {
	mapRepository.observeMap(stepId).distinctUntilChanged()
		.collect(MapPlaceListener(this, 0))
}
