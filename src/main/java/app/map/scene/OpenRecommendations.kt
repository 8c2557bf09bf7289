/*
 * ErrorState case wrapping a single RecommendationRequiredData value.
 */
package app.map.scene

import app.recommendation.RecommendationRequiredData

data class OpenRecommendations(
    val data: RecommendationRequiredData
) : ErrorState()
