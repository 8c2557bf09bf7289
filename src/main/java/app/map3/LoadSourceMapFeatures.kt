/*
 * Queries the map-loading source with the main and allow_overlap parameters and returns its
 * features.
 */
package app.map3

import com.mapbox.geojson.Feature

internal suspend fun loadSourceMapFeatures(
    fragment: BaseMapFragment<*>
): List<Feature> {

    return fragment.querySourceFeatures(
        sourceId = "source_map_loading",
        params = listOf("main", "allow_overlap"))

}
