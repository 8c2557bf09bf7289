/*
 * SubscriptionResult case carrying the data needed to open recommendations.
 */
package app.map2

import app.recommendation.RecommendationRequiredData

data class OpenRecommendations(val data: RecommendationRequiredData) : SubscriptionResult()
