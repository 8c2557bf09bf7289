/*
 * Places one marker for a feature through the fragment's marker manager and returns the manager's
 * result, or the feature itself when no branch matches. The marker kind is chosen from the
 * feature's category, saved, recommended and following flags. Following features are also appended
 * to idList for later follower handling.
 */
package app.map3

import com.mapbox.geojson.Feature
import features.FeatureUtils

internal suspend fun processFeatureMarker(
    feature: Feature,
    idList: ArrayList<Feature>,
    fragment: BaseMapFragment<*>
): Any? {

    // This append happens for every following feature, whichever marker branch follows.
    if (FeatureUtils.isFollowing(feature)) {
        idList.add(feature)
    }


    val featureMarkerManager = fragment.featureMarkerManager
    val mapView = fragment.getMapView()

    // Determine which type of marker this is and process accordingly
    return when {
        // Branch order matters: a saved category feature gets placeSavedMarker with false and
        // never reaches the later saved branch.
        FeatureUtils.isCategory(feature) && FeatureUtils.isSaved(feature) -> {
            featureMarkerManager.placeSavedMarker(feature, mapView, false)
        }

        FeatureUtils.isCategory(feature) && FeatureUtils.isRecommended(feature) -> {
            featureMarkerManager.placeRecommendedMarker(feature, mapView)
        }

        FeatureUtils.isSaved(feature) -> {
            val contextId = FeatureUtils.getStringProperty(feature, "save_context_id")
            val hasContextId = !contextId.isNullOrEmpty()

            // Both special branches need a non-empty save_context_id; without one, a saved feature
            // falls back to placeSavedMarker with true.
            if (FeatureUtils.isFollowing(feature) && hasContextId) {
                featureMarkerManager.placeFollowingMarker(feature, mapView, 0)
            } else if (!FeatureUtils.getSavedCountText(feature).isNullOrEmpty() && hasContextId) {
                featureMarkerManager.placeSavedWithCount(feature, mapView, 0)
            } else {
                featureMarkerManager.placeSavedMarker(feature, mapView, true)
            }
        }

        // Reached only by recommended features that are not categories; these pass true, unlike
        // the category case.
        FeatureUtils.isRecommended(feature) -> {
            featureMarkerManager.placeRecommendedMarker(feature, mapView, true)
        }

        else -> feature
    }

}
