/*
 * Builds the recommendation data on the default dispatcher, registers it to get an event id, picks
 * a message type and stores the combined result in the view state.
 */
package app.recommendation

import kotlinx.coroutines.withContext

internal suspend fun RecommendationViewModel.publishRecommendation() {
    val recommendationResult = withContext(defaultDispatcher) {
        recommendationBuilder()
    }
    val eventId = RecommendationViewModel.loadRecommendations(this, recommendationResult)
    // DONE is chosen only when no item is recommended and the search query is blank; every other
    // case gives RECOMMENDED.
    val messageType = if (recommendationResult.items().any { it.isRecommended }) {
        MessageType.RECOMMENDED
    } else if (searchQuery.isBlank()) {
        MessageType.DONE
    } else {
        MessageType.RECOMMENDED
    }
    val recommendationsResult = RecommendationsResult(
        messageType = messageType,
        locationRecommendationData = recommendationResult,
        workerId = eventId,
        isBlurbChanged = searchQuery != args?.recommendationSliderData?.blurb
    )
    updateState { copy(result = recommendationsResult) }
}
