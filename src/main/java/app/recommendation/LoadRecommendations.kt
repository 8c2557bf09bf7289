package app.recommendation

import kotlinx.coroutines.withContext

/**
 * Fills the map items with the popular maps of [sliderArgs] when there are none yet.
 */
internal suspend fun RecommendationViewModel.loadRecommendations(sliderArgs: RecommendationArgs) {
    /* ----------------------------------------------------------------------------- Popular */
    if (mapItems.isEmpty()) {
        val popular = withContext(defaultDispatcher) {
            buildRecommendationList(sliderArgs)
        }

        // Only runs when empty, so existing items and selections are never duplicated or replaced.
        mapItems.addAll(popular)
    }
}
