/*
 * Refreshes the place from the given image source through the recommendation interactor, passing
 * an ActionLambda with code 13 bound to the view model.
 */
package app.place

import app.getstarted.ActionLambda
import com.steps.app.steps.v3.ui.model.step.Place
import app.ui.anim.ImageSource

internal suspend fun stepSaveCoroutine(viewModel: PlaceProfileViewModel, place: Place, source: ImageSource) {
    viewModel.recommendationInteractor.refreshPlace(place, source, ActionLambda(viewModel, 13))
}
