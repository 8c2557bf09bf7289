/*
 * Runs follower filtering and marker saving on the fragment's default dispatcher and returns one
 * Boolean for each feature not already in featureIds.
 */
package app.map3

import com.mapbox.geojson.Feature
import kotlinx.coroutines.withContext

internal suspend fun filterFeaturesTask(
    fragment: BaseMapFragment<*>,
    follower: ArrayList<Feature>,
    isSelected: Boolean
) = withContext(fragment.defaultDispatcher) {

    return@withContext filterUnsavedFeatures(
        follower,
        fragment,
        isSelected
    )

}
