/*
 * Logs a recommendation-updated event with whether a used map is selected, the user's map status,
 * general status and attachment count, fetching the status on the IO dispatcher and logging on the
 * analytics dispatcher.
 */
package app.recommendation

import app.analytics2.RecommendationUpdatedLogger
import extensions.orZero
import kotlinx.coroutines.withContext

internal suspend fun RecommendationViewModel.sendRecommendedStatus() {
    // A map counts as recommended once it has been used and is selected
    val isRecommended = mapItems.any { it.recommendationMap.usedAt.orZero() > 0L && it.isSelected }
    val sliderArgs = args
    val stepId = sliderArgs?.stepId
    val mapId = sliderArgs?.mapId
    val analytics = recommendationEvents
    val userMapStatus = withContext(ioDispatcher) {
        fetchUserMapStatus(mapId, this@sendRecommendedStatus)
    }
    val cachedUser = userRepository.getCachedUser()
    val currentArgs = args
    val attachmentsAmount = attachments.size

    withContext(analytics.dispatcher) {
        RecommendationUpdatedLogger(
            stepId = stepId.orEmpty(),
            mapId = currentArgs?.mapId,
            userStatus = userMapStatus.orEmpty(),
            userState = cachedUser?.userGeneralStatus.orEmpty(),
            locationId = currentArgs?.locationId,
            recommendedFrom = currentArgs?.recommendedFrom,
            usedRecent = isRecommended,
            tracker = analytics,
            photoCount = attachmentsAmount,
        ).log()
    }
}
