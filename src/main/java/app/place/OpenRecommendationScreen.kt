package app.place

import app.recommendation.RecommendationRequiredData

/**
 * Opens the recommendation screen with the place's required data.
 */
data class OpenRecommendationScreen(val data: RecommendationRequiredData) : MapNameEvent
