package app.syrarix

import af.g0_2

/**
 * Suspends until the map flow ends; each emission goes to MapPlaceListener.
 */
suspend fun NewStepsInsightViewModel.loadStepCoroutine(stepId: String) {
	g0_2.g(mapRepository.observeMap(stepId))
		.collect(MapPlaceListener(this))
}
