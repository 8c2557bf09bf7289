/*
 * Records, through onboardingEvents, that the user saved the given place card.
 */
package app.map2

import com.steps.app.steps.v3.data.model.apiResponse.UserResponse

internal suspend fun MapViewModel.saveUserPlaceJob(
    userResponse: UserResponse,
    placeCardId: String,
) {
    onboardingEvents.saveUserPlace(userResponse.id, placeCardId)
}
