/*
 * Carries the data needed to open recommendations as a view model action;
 * OpenRecommendationsAction is another name for it.
 */
package app.map.search

import app.map.search.MapSearchViewModel as RecommendSearchViewModel
import app.recommendation.RecommendationRequiredData

data class OpenRecommendations(
    val data: RecommendationRequiredData
) : RecommendSearchViewModel.Action
typealias OpenRecommendationsAction = OpenRecommendations
