package app.bridge

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

/**
 * The Mapbox SDK's GeoJSON source builder under the name the one-step map calls it by: an empty
 * source, whose features are set later.
 */
object FutureBridge {
    fun emptySource(sourceId: String): GeoJsonSource =
        GeoJsonSource(sourceId).featureCollection(FeatureCollection.fromFeatures(emptyList()))
}
