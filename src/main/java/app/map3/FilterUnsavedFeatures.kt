/*
 * Picks the features whose following keys are missing from the fragment's featureIds, then saves a
 * following marker for each of them concurrently.
 */
package app.map3

import com.mapbox.geojson.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import features.FeatureUtils

internal suspend fun CoroutineScope.filterUnsavedFeatures(
    custom: List<Feature>,
    fragment: BaseMapFragment<*>,
    isSelected: Boolean
): List<Boolean> {

    val customUnsavedFeature = mutableListOf<Feature>()

    for (customFeature in custom) {

        val saveFeatureId = if (FeatureUtils.isSaved(customFeature)) {
            // The key holds the id and the following count, e.g. id 7 with count 3 gives
            // FOLLOWING_7_WITH_3, so a changed count yields a new key.
            String.format("FOLLOWING_SAVED_%s_WITH_%s", FeatureUtils.getFeatureId(customFeature), FeatureUtils.getFollowingCount(customFeature))
        } else String.format("FOLLOWING_%s_WITH_%s", FeatureUtils.getFeatureId(customFeature), FeatureUtils.getFollowingCount(customFeature))

        // Two input features with the same key are both kept, because featureIds is only updated
        // later, by saveFollowingFeature.
        if (!fragment.featureIds.contains(saveFeatureId)) customUnsavedFeature.add(customFeature)

    }

    val tasks = customUnsavedFeature.map {
        async {
            saveFollowingFeature(isSelected, it, fragment)
        }
    }


    // Results keep the order of customUnsavedFeature; if any save throws, awaitAll rethrows.
    return tasks.awaitAll()
}
