/*
 * Insight action with RecommendationRequiredData, which the fragment's handleAction ignores.
 */
package app.syrarix

import app.recommendation.RecommendationRequiredData

data class OpenRecommendationsAction(val data: RecommendationRequiredData) : InsightAction() {
	override fun toString(): String = "OpenRecommendations(data=$data)"
}
