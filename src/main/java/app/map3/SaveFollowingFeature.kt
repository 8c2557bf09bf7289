/*
 * Builds the normal and selected marker ids for a following feature. It has the category
 * saved-features manager add the marker on the manager's own dispatcher. Then it records the
 * normal id in the fragment's featureIds and returns the result of that add.
 */
package app.map3

import com.mapbox.geojson.Feature
import kotlinx.coroutines.withContext
import features.FeatureUtils

internal suspend fun saveFollowingFeature(
    isSelected: Boolean,
    feature: Feature,
    fragment: BaseMapFragment<*>
): Boolean {

    // When selected, the count is forced to 0, so the id ends in _WITH_0 and no count label is
    // shown.
    val saveFeatureWithId = if (isSelected) {
           0
    } else FeatureUtils.getFollowingCount(feature)


    val saveFeatureId = if (FeatureUtils.isSaved(feature)) {
        String.format("FOLLOWING_SAVED_%s_WITH_%s", FeatureUtils.getFeatureId(feature), saveFeatureWithId)
    } else String.format("FOLLOWING_%s_WITH_%s", FeatureUtils.getFeatureId(feature), saveFeatureWithId)

    // Same key plus a _SELECTED suffix, e.g. FOLLOWING_SAVED_7_WITH_0_SELECTED for saved feature 7
    // when selected.
    val selectedFeatureId = if (FeatureUtils.isSaved(feature)) {
        String.format("FOLLOWING_SAVED_%s_WITH_%s_SELECTED", FeatureUtils.getFeatureId(feature), saveFeatureWithId)
    } else String.format("FOLLOWING_%s_WITH_%s_SELECTED", FeatureUtils.getFeatureId(feature), saveFeatureWithId)

    val manager = fragment.categorySavedFeaturesManager
    val mapView = fragment.getMapView()
    val iconName = FeatureUtils.getIconName(feature)
    val isSaved = FeatureUtils.isSaved(feature)
    // The count is only shown when there is at least one
    val countLabel = if (saveFeatureWithId > 0) {
        saveFeatureWithId.toString()
    } else null

    // The marker is added before the id is recorded, so an exception in addFollowingMarker leaves
    // featureIds unchanged.
    withContext(manager.dispatcher) {
        manager.addFollowingMarker(
            mapView, isSaved, countLabel,
            saveFeatureId, selectedFeatureId, iconName
        )
    }

    return fragment.featureIds.add(
        saveFeatureId
    )
}
