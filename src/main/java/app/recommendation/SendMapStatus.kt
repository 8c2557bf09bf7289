/*
 * Reports a recommendation-cancelled event: the user's status for the slider map is fetched on the
 * IO dispatcher, then the event is built and tracked on the analytics dispatcher.
 */
package app.recommendation

import app.analytics2.TrackRecommendationCancelled
import kotlinx.coroutines.withContext

/**
 * Sends an analytics event with the user's map status and general status.
 */
internal suspend fun RecommendationViewModel.sendMapStatus() {
    val analytics = recommendationEvents
    val sliderArgs = args
    val stepId = sliderArgs?.stepId
    val mapId = sliderArgs?.mapId

    val userMapStatus = withContext(ioDispatcher) {
        fetchUserMapStatus(mapId, this@sendMapStatus)
    }
    val cachedUser = userRepository.getCachedUser()
    // Args are read again after the fetch suspends; the step id comes from the earlier read, while
    // map, source and location come from this one.
    val currentArgs = args

    withContext(analytics.dispatcher) {
        TrackRecommendationCancelled(
            stepId = stepId,
            userStatus = userMapStatus.orEmpty(),
            mapId = currentArgs?.mapId,
            recommendFrom = currentArgs?.recommendedFrom.orEmpty(),
            userState = cachedUser?.userGeneralStatus,
            locationId = currentArgs?.locationId.orEmpty(),
            analytics = analytics,
        ).track()
    }
}
