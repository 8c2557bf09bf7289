/*
 * Opens a search screen from the map once the fragment is resumed: SEARCH mode goes to
 * MapSearchFragment and any other mode to RecommendSearchFragment. Both get the same
 * SearchFragmentParam under the "OBJECT" bundle key. It is built from camera center, zoom,
 * bearing, the northeast and southwest corners and the event's map id.
 */
package app.map2

import androidx.lifecycle.withResumed
import app.core.BundleUtils
import app.mapsearch.ui.MapSearchFragment
import app.map.search.RecommendSearchFragment
import app.search.CategoryMode
import app.search.SearchFragmentParam

suspend fun openMapDetailsJob(
    mapFragment: MapFragment,
    event: OpenSearchScreen,
) {
    with(mapFragment) {
        // withResumed suspends until the lifecycle is at least RESUMED and runs the block then, so
        // navigation does not happen from a stopped fragment.
        lifecycle.withResumed {
            if (event.mode === CategoryMode.SEARCH) {
                val params = SearchFragmentParam(
                    getCenterLatLng(),
                    getZoom(),
                    getBearing(),
                    northeastCorner.latitude(),
                    northeastCorner.longitude(),
                    southwestCorner.latitude(),
                    southwestCorner.longitude(),
                    event.map.id
                )
                navigateTo(
                    MapSearchFragment().apply {
                        arguments = BundleUtils.toBundle("OBJECT" to params)
                    }
                )
            } else {
                val params = SearchFragmentParam(
                    getCenterLatLng(),
                    getZoom(),
                    getBearing(),
                    northeastCorner.latitude(),
                    northeastCorner.longitude(),
                    southwestCorner.latitude(),
                    southwestCorner.longitude(),
                    event.map.id
                )
                navigateTo(
                    RecommendSearchFragment().apply {
                        arguments = BundleUtils.toBundle("OBJECT" to params)
                    }
                )
            }
        }
    }
}
