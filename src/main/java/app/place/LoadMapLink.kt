package app.place

import app.ui.util2.UiHelpers
import com.steps.app.steps.v3.ui.model.step.Place

suspend fun PlaceProfileViewModel.savePlace(place: Place) {
    // The home counter rises only when saving, not when unsaving.
    if (arguments?.placeProfileInstance == LogGroup.HOME && !place.isSaved()) {
        preferencesHelper.incrementSavedPlaces()
    }
    // isSave is inverted, so the request flips the current state; a null locationId becomes an
    // empty string.
    val request = UiHelpers.enqueueSaveLocation(
        workManager = workManager,
        locationId = place.locationId ?: "",
        mapId = place.mapId,
        isSave = !place.isSaved(),
        contextId = arguments?.savedPinContextId,
        contextType = arguments?.savedPinContextType
    )
    navigationEvents.k(ObserveSave(request))
}
