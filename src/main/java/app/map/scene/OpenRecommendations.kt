package app.map.scene

import app.recommendation.RecommendationData

/**
 * Carries the full recommendation payload instead of an identifier.
 */
data class OpenRecommendations(
    val data: RecommendationData
) : ErrorState()
