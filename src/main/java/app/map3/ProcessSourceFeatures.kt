package app.map3

import com.mapbox.geojson.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Processes all source features by updating and displaying them on the map.
 * This function handles:
 * 1. Placing/updating all markers
 * 2. Filtering and managing follower features
 * 3. Reselecting previously selected feature
 * 4. Final map updates
 */
internal suspend fun CoroutineScope.processSourceFeatures(
    sourceFeatures: List<Feature>,
    fragment: BaseMapFragment<*>,
    allFeatures: ArrayList<Feature>,
    isLoading: Boolean
) {
    // Markers are placed concurrently, and awaitAll keeps the input order.
    val updatedFeatures = sourceFeatures.map { feature ->
        async {
            processFeatureMarker(feature, allFeatures, fragment)
        }
    }.awaitAll()


    fragment.setSourceFeatures("source_main_user", updatedFeatures)


    // Handle followers
    coroutineScope {
        // Followers are passed as selected, so their ids use count 0.
        filterFeaturesTask(fragment,allFeatures,true)
    }


    reselectFeature(fragment, updatedFeatures)
    // The source is set again after the follower and reselect steps.
    fragment.setSourceFeatures("source_main_user", updatedFeatures)



    if (isLoading){
        // While loading, reselection runs a second time after the source update.
        reselectFeature(fragment, updatedFeatures)
    }

}
