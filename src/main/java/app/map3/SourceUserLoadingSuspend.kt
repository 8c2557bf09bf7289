/*
 * Returns the map fragment's features from the "source_user_loading" source, passing a single
 * "allow_overlap" entry.
 */
package app.map3

import com.mapbox.geojson.Feature

class SourceUserLoadingSuspend(private val viewModel: BaseMapFragment<*>) {
    suspend operator fun invoke(): List<Feature> {
        return viewModel.querySourceFeatures(
            "source_user_loading",
            listOf("allow_overlap")
        )
    }
}
