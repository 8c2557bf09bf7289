/*
 * Pairs a map pin card with whether its recommendations are loading.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

data class RecommendationLoadingWrapper(
    val pinCard: MapPinCard,
    val isLoading: Boolean
)
