/*
 * Saves a place and its image through the interactor, reporting to ResultHandler.
 */
package app.syrarix

import com.steps.app.steps.v3.ui.model.step.Place
import interactor.ImageSource

suspend fun NewStepsInsightViewModel.saveStepCoroutine(place: Place, request: ImageSource) {
	recommendationInteractor.saveStep(place, request, ResultHandler(this, 0))
}
