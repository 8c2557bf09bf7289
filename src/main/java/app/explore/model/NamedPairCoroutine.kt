/*
 * Creates a LocationPermissionEvent from the category name and location method on the onboarding
 * tracker's default dispatcher; the function itself returns Unit.
 */
package app.explore.model

import kotlinx.coroutines.withContext

suspend fun PinViewModel.logLocationPermission(
    categoryName: String,
    locationMethod: String
) {
    withContext(onboardingEvents.defaultDispatcher) {
        LocationPermissionEvent(
            categoryName = categoryName,
            locationMethod = locationMethod,
            onboardingEvents = onboardingEvents,
        )
    }
}
