/*
 * Carries the data needed to open a recommendation screen.
 */
package mapsearch

import app.recommendation.RecommendationRequiredData

internal data class OpenRecommendation(val data: RecommendationRequiredData) : SearchAction()
