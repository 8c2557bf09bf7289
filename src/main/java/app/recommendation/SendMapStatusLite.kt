/*
 * Logs a slider-opened event in the same two steps as the cancelled event: the user's map status
 * is fetched on the IO dispatcher, then logged on the analytics dispatcher.
 */
package app.recommendation

import app.analytics2.RecommendationSliderOpenedLogger
import kotlinx.coroutines.withContext

/**
 * Sends an analytics event with the user's map status and general status.
 */
internal suspend fun RecommendationViewModel.sendMapStatusLite() {
    val analytics = recommendationEvents
    val sliderArgs = args
    val stepId = sliderArgs?.stepId
    val mapId = sliderArgs?.mapId

    val userMapStatus = withContext(ioDispatcher) {
        fetchUserMapStatus(mapId, this@sendMapStatusLite)
    }
    val cachedUser = userRepository.getCachedUser()
    val currentArgs = args

    withContext(analytics.dispatcher) {
        // Unlike the cancelled event, step id and user state default to empty strings here, while
        // source and location may stay null.
        RecommendationSliderOpenedLogger(
            stepId = stepId.orEmpty(),
            userStatus = userMapStatus.orEmpty(),
            mapId = currentArgs?.mapId,
            recommendFrom = currentArgs?.recommendedFrom,
            userState = cachedUser?.userGeneralStatus.orEmpty(),
            locationId = currentArgs?.locationId,
            tracker = analytics,
        ).log()
    }
}
