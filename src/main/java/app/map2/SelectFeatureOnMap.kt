/*
 * Shows a chosen search result on the map: a matched feature is selected, centered and passed to
 * the view model, otherwise the view model handles the plain search result.
 */
package app.map2

import app.geojson.getId
import app.geojson.getLatitude
import app.geojson.getLongitude
import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import com.steps.app.steps.v3.ui.model.map.TagObject
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.search.AreaInfo
import com.steps.app.steps.v3.ui.model.search.Search

suspend fun selectFeatureOnMap(
    feature: Feature?,
    fragment: MapFragment,
    features: List<Feature>,
    search: Search,
    pin: MapPinCard?,
    poi: AreaInfo?,
    tag: TagObject?,
    showEventPin: Boolean
) {
    feature?.let { selectedFeature ->
        if (getId(selectedFeature).isNotEmpty()) {
            fragment.featureSelector?.expand()
            fragment.selectFeature(selectedFeature)
        }
        fragment.moveCamera(
            zoom = 13.0,
            latLng = LatLng(getLatitude(selectedFeature), getLongitude(selectedFeature))
        )
        fragment.featureSelector?.expand()
        fragment.viewModel.onFeatureClicked(
            selectedFeature,
            features,
            fragment.zoom,
            fragment.centerLatLng
        )
        // A missing title is sent as an empty string.
        fragment.viewModel.searchQueryLiveData.k(search.title ?: "")
    } ?: run {
        fragment.viewModel.onSearchResultSelected(search, pin, poi, tag, showEventPin)
    }
}
