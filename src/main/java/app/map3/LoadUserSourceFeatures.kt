/*
 * Queries the user-loading source with only allow_overlap, unlike the map query, and returns its
 * features.
 */
package app.map3

import com.mapbox.geojson.Feature

internal suspend fun loadUserSourceFeatures(
    fragment: BaseMapFragment<*>
): List<Feature>{

        return  fragment.querySourceFeatures(
            sourceId = "source_user_loading",
            listOf("allow_overlap")
        )

}
