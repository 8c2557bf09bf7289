package app.map.search

import app.recommendation.RecommendationRequiredData

/**
 * Action carrying the data needed to open recommendations.
 */
data class OpenRecommendations(
    val data: RecommendationRequiredData
) : RecommendSearchViewModel.Action
