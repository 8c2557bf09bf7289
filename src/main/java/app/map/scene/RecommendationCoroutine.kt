/*
 * Wraps one recommendation request for a place and image source as a suspendable call, turning the
 * interactor's not-authenticated callback into an OnUserNotAuthenticated action.
 */
package app.map.scene

import com.steps.app.steps.v3.ui.model.step.Place
import recommendation.ImageSource

class RecommendationCoroutine(
    private val viewModel: StepViewModel,
    private val place: Place,
    private val imageSource: ImageSource
) {
    suspend operator fun invoke() {
        viewModel.recommendationInteractor(
            place = place,
            imageSource = imageSource,
            onUserNotAuthenticated = { viewModel.sendAction(OnUserNotAuthenticated) }
        )
    }
}
