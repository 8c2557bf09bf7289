/*
 * Gives every not-context dot feature a mini icon in parallel coroutines, with saved checked
 * before recommended and regular as the fallback. It then sets source_not_context_dots with the
 * results in input order. The selection is restored only when updateMap is true.
 */
package app.map3

import com.mapbox.geojson.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import mapfeature.isRecommendedFeature
import mapfeature.isSavedFeature
import mapfeature.markerIcon

class NotContextDotsUpdater(
    private val features: MutableList<Feature>,
    private val screen: BaseMapFragment<*>,
    private val updateMap: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val featureList = features
            .map { feature ->
                scope.async {
                    // A feature flagged both saved and recommended gets icon_mini_saved, because
                    // the saved check comes first.
                    when {
                        feature.isSavedFeature -> feature.markerIcon = "icon_mini_saved"
                        feature.isRecommendedFeature -> feature.markerIcon = "icon_mini_recommended"
                        else -> feature.markerIcon = "icon_mini_regular"
                    }
                    feature
                }
            }
            .awaitAll()
        screen.setSourceFeatures("source_not_context_dots", featureList)
        if (updateMap) {
            screen.reselectFeature(featureList)
        }
    }
}
