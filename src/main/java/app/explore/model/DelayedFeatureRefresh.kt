/*
 * Waits 500 ms, then shows the given recommendations on this fragment.
 */
package app.explore.model

import app.recommendation.RecommendationsResult
import kotlinx.coroutines.delay

internal suspend fun HomeFragment.delayedFeatureRefresh(recommendationResponse: RecommendationsResult) {
    delay(500)
    showRecommendation(recommendationResponse)
}
