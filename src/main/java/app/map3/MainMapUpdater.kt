/*
 * Refreshes the main map features in parallel coroutines, collecting those with a name or
 * description into mainFeatures. It then sets source_main_map with the updated markers, runs
 * FilterFeaturesTask on mainFeatures, sets the source again and restores the selection.
 */
package app.map3

import com.mapbox.geojson.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import mapfeature.description
import mapfeature.name

class MainMapUpdater(
    private val features: List<Feature>,
    private val screen: BaseMapFragment<*>,
    private val mainFeatures: ArrayList<Feature>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // awaitAll returns the results in the order of features, not in the order they finish.
        val updated = features
            .map { feature ->
                scope.async {
                    if (feature.name.isNotEmpty() || feature.description.isNotEmpty()) {
                        mainFeatures += feature
                    }
                    val featureMarkerManager = screen.featureMarkerManager
                    featureMarkerManager.updateFeatureMarker(feature, screen.mapView2)
                }
            }
            .awaitAll()
        screen.setSourceFeatures("source_main_map", updated)
        coroutineScope { FilterFeaturesTask(screen, mainFeatures, false)(this) }
        screen.setSourceFeatures("source_main_map", updated)
        screen.reselectFeature(updated)
    }
}
