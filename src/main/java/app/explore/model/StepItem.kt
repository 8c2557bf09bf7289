/*
 * Pairs a map pin card with the user's location and display flags, as an IndexedItem with index 1.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

data class StepItem(
    val model: MapPinCard,
    val userLocation: LatLng,
    val isRecommendationsLoading: Boolean = false,
    val isCategorySelected: Boolean = false,
    val isPartOfTheMap: Boolean = true,
    val mapId:String? = null
) : IndexedItem(1)
