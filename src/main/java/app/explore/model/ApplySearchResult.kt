/*
 * Applies a chosen search result to the home screen, either as a selected map feature or, when
 * there is no feature, as a search selection passed to the view model with the current zoom.
 */
package app.explore.model

import app.map2.ClickableFeature
import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.search.AreaInfo
import com.steps.app.steps.v3.ui.model.search.Search

internal suspend fun HomeFragment.applySearchResult(
    feature: Feature?,
    search: Search,
    featureCollection: List<Feature>,
    mapPinCard: MapPinCard,
    areaInfo: AreaInfo,
) {
    // With a feature, the map settings, map state and search text are set before the feature is
    // selected and the click is forwarded with the current zoom and center; a null title becomes
    // empty search text.
    if (feature != null) {
        getHomeViewModel().apply {
            loadMapSettings()
            mapState = RegularSearchAction(search.mapPinCard)
            updateSearchText(search.title ?: "")
        }
        selectFeature(ClickableFeature(feature, true))
        setSearchActive(true)
        getHomeViewModel().onFeatureClick(
            feature,
            featureCollection,
            getZoom(),
            getCenterLatLng(),
        )
    } else {
        getHomeViewModel().onSearchResultSelected(search, mapPinCard, areaInfo, getZoom())
    }
}
