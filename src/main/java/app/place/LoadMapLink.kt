package app.place

import app.ui.util2.UiHelpers
import com.steps.app.steps.v3.ui.model.step.Place

suspend fun PlaceProfileViewModel.loadMapLink(place: Place) {
    // The home counter rises on every call, whether saving or unsaving.
    if (arguments?.placeProfileInstance == LogGroup.HOME) {
        preferencesHelper.incrementSavedPlaces()
    }
    // isSaved is inverted, so the request flips the current state; a null locationId becomes an
    // empty string.
    val request = UiHelpers.enqueueSaveLocation(
        workManager = workManager,
        locationId = place.locationId ?: "",
        mapId = place.mapId,
        isSaved = !place.isSaved,
        savedPinContextId = arguments?.savedPinContextId,
        context = arguments?.savedPinContextType
    )
    navigationEvents.k(ObserveSave(request))
}
