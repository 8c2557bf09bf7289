package app.selection

import app.style.StyleUtils
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

/**
 * Shows [feature] alone in the style's source [sourceId], the selected-pin layer's source, and
 * returns it; null when the style or the source is not there.
 */
fun MapboxMap.markSelected(feature: Feature, sourceId: String): Feature? {
    val source = getStyle()?.let { StyleUtils.getSource(it, sourceId) } as? GeoJsonSource ?: return null
    source.featureCollection(FeatureCollection.fromFeatures(listOf(feature)))
    return feature
}
