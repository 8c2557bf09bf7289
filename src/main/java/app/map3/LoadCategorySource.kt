package app.map3

import com.mapbox.geojson.Feature

/**
 * Loads the features of the category source.
 *
 * @param fragment The BaseMapFragment instance containing map configuration
 */
internal suspend fun loadCategorySource(
    fragment: BaseMapFragment<*>
): List<Feature> {

    // Uses the same params as the map source, but the category loading source.
    return fragment.querySourceFeatures(
        sourceId = "source_category_loading",
        params = listOf("main", "allow_overlap")

    )
}
