package app.recommendation

import kotlinx.coroutines.withContext

internal suspend fun RecommendationViewModel.publishRecommendation() {
    val recommendationResult = withContext(defaultDispatcher) {
        recommendationBuilder()
    }
    val eventId = storeRecommendationData(recommendationResult)
    // DONE only when nothing is recommended and the query is blank. Otherwise the result is
    // RECOMMENDED.
    val messageType = if (recommendationResult.items().any { it.isRecommended() }) {
        MessageType.RECOMMENDED
    } else if (searchQuery.isBlank()) {
        MessageType.DONE
    } else {
        MessageType.RECOMMENDED
    }
    val recommendationsResult = RecommendationsResult(
        messageType = messageType,
        recommendations = recommendationResult,
        uuid = eventId,
        isMapIdSelectedManually = searchQuery != args?.recommendationSliderData?.blurb
    )
    sendEvent { recommendationsResult }
}
