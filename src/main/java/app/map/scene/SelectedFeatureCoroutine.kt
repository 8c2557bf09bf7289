/*
 * Shows one chosen pin on the map. The pin card becomes a feature with a refreshed marker image,
 * and that feature replaces the main source's contents. It is then marked selected through
 * "source_selected", and the camera moves to it. The binding must be non-null, and a missing style
 * or a main source of another type only skips the replacement.
 */
package app.map.scene

import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource as FeatureSource
import app.mapscreens.moveCameraBetween
import app.maputils.latitude
import app.maputils.longitude
import app.selection.markSelected
import app.style.StyleUtils
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxLogger

internal suspend fun OneStepMapFragment.selectFeature(selection: StepWrapper) {
    val localFeatures = featureMarkerImageManager.updateFeatureMarker(
        selection.pinCard.toFeature(),
        binding!!.mvOneStep
    )

    // Looks up the main source, warning when it is not of the expected type.
    val mainSource = mapboxMap?.getStyle()?.let { style ->
        val source = StyleUtils.getSource(style, "source_main_map")
        if (source is FeatureSource) {
            source
        } else {
            MapboxLogger.logW(
                "StyleSourcePlugin",
                "Given sourceId = source_main_map is not requested type in getSourceAs."
            )
            null
        }
    }
    if (mainSource != null) {
        // Setting a one-item collection replaces every earlier feature, so the main source holds
        // only this pin afterwards.
        val featureCollection = FeatureCollection.fromFeatures(listOf(localFeatures))
        mainSource.setFeatures(featureCollection)
    }

    selectedFeature = mapboxMap?.markSelected(localFeatures, "source_selected")

    // Integer division sets the offset, so a 1000 px tall map gives a yOffset of 333.
    moveCameraBetween(
        latitude = localFeatures.latitude(),
        longitude = localFeatures.longitude(),
        yOffset = binding!!.mvOneStep.height / 3
    )
}
