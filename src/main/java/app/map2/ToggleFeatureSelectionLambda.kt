/*
 * Acts only when the search feature's id equals the key of the currently selected feature. It then
 * marks a copy of the search feature as selected. If the copy is not a favorite, highlighted or a
 * map pin, it removes the first map feature with the same key. Otherwise it adds the copy when no
 * feature with that key exists. Finally it publishes the search feature as the selection and posts
 * ViewConvertor.
 */
package app.map2

import app.explore.model.SearchDataWrapper
import com.mapbox.geojson.Feature
import app.util.FeatureUtils

/**
 * Re-selects the search feature when it matches the current selection and keeps the map's feature list in sync.
 */
class ToggleFeatureSelectionLambda (
    private val feature: Feature?,
    private val viewModel: MapViewModel,
    private val searchFeature: Feature
) {
    suspend operator fun invoke() {
        if (feature == null) { return }
        val previousFeature = viewModel.selectedFeatureLiveData.value?.feature
        // The old key comes from featureKey but the new one from featureId, so a match requires
        // both functions to yield the same value for this feature.
        val oldFeatureKey = if (previousFeature != null) {
            FeatureUtils.featureKey(previousFeature)
        } else {
            null
        }
        val newFeatureKey = FeatureUtils.featureId(searchFeature)

        if (oldFeatureKey == newFeatureKey) {
            val featureCopy = FeatureUtils.copyFeature(searchFeature)
            FeatureUtils.setSelected(featureCopy, true)
            val shouldKeep = FeatureUtils.isFavorite(featureCopy) ||
                FeatureUtils.isHighlighted(featureCopy) || FeatureUtils.isMapPin(featureCopy)
            if (!shouldKeep) {
                // It edits a copy and reassigns mapFeatures only on a change, so mapFeatures stays
                // untouched when nothing matches.
                val updated = viewModel.mapFeatures.toMutableList()
                val existing = updated.find {
                    FeatureUtils.featureKey(it) == FeatureUtils.featureKey(featureCopy)
                }
                if (existing != null) {
                    updated.remove(existing)
                    viewModel.mapFeatures = updated
                }
            } else {
                val updated = viewModel.mapFeatures.toMutableList()
                val exists = updated.any {
                    FeatureUtils.featureKey(it) == FeatureUtils.featureKey(featureCopy)
                }
                if (!exists) {
                    updated.add(featureCopy)
                    viewModel.mapFeatures = updated
                }
            }
            viewModel.selectedFeatureLiveData.value = SearchDataWrapper(searchFeature, false)
            viewModel.navigationEvents.value = ViewConvertor
        }
    }
}
