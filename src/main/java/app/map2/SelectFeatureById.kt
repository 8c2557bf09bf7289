/*
 * Finds the feature whose id equals the search result's id and hands it, or null when none
 * matches, to selectFeatureOnMap.
 */
package app.map2

import app.geojson.getId
import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.ui.model.map.TagObject
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.search.AreaInfo
import com.steps.app.steps.v3.ui.model.search.Search
import kotlinx.coroutines.withContext

suspend fun selectFeatureById(
    features: List<Feature>,
    fragment: MapFragment,
    search: Search,
    pin: MapPinCard?,
    poi: AreaInfo?,
    tag: TagObject?,
    showEventPin: Boolean
) {
    val index = features.indexOfFirst { feature ->
        getId(feature) == search.id
    }
    val feature = if (index > -1) features[index] else null
    // The selection drives the fragment and its map, so it runs on the fragment's main dispatcher.
    withContext(fragment.mainDispatcher) {
        selectFeatureOnMap(feature, fragment, features, search, pin, poi, tag, showEventPin)
    }
}
