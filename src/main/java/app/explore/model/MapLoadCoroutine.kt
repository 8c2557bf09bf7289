/*
 * Loads map settings first if the map is premium, replaces the explore map on the default
 * dispatcher, then refreshes pins on the main dispatcher.
 */
package app.explore.model

import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.withContext

private suspend fun PinViewModel.mapLoadCoroutine(
    map: StMap, featureCollection: List<Feature>
) {
    val pinVM = this


    val fCollection = featureCollection
        .apply {
            // A null isPremium counts as not premium, so settings are not loaded.
            if (map.isPremium == true) {
                pinVM.loadMapSettings()
            }
        }

    withContext(pinVM.defaultDispatcher) { ReplaceExploreMapAction(featureCollection = fCollection, map = map) }

    withContext(pinVM.mainDispatcher) {
        pinVM.run { RefreshPinsEffect(featureCollection) }
    }
}
