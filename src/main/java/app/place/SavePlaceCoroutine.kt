/*
 * Records a how-it-works-places-viewed event through placeProfileEvents with the place's ID,
 * title, map ID, map name and location ID.
 */
package app.place

import com.steps.app.steps.v3.ui.model.step.Place

internal suspend fun savePlace(viewModel: PlaceProfileViewModel, place: Place) {
    viewModel.placeProfileEvents.howItWorksPlacesViewed(
        placeId = place.id,
        placeName = place.title,
        mapId = place.mapId,
        mapName = place.mapName,
        locationId = place.locationId,
    )
}
