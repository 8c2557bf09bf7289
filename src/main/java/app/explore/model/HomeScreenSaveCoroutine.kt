/*
 * Records a home-screen save-pin event for a map feature. The source and the save context name and
 * type are read from the feature, coordinates and zoom are passed in, and the screen context is a
 * MapName with both fields null.
 */
package app.explore.model

import map.events.MapName
import app.map.getStringProperty
import app.map.mapPinEvent
import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.ui.model.latLng.LatLng

internal suspend fun MapViewModel.saveHomeScreenLocation(
    feature: Feature,
    zoom: Double,
    latLng: LatLng
) {
    homeScreenEvents.recordSavePinSubmitted(
        source = mapPinEvent(feature),
        screenContext = MapName(null, null),
        screen = "home_screen",
        latitude = latLng.latitude,
        longitude = latLng.longitude,
        zoom = zoom,
        saveContext = getStringProperty(feature, "save_context_name"),
        saveContextType = getStringProperty(feature, "save_context_type")
    )
}
