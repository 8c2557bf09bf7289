/*
 * Merges map features into two ordered lists. Source and extra features pass through processing,
 * category filtering, unification and transformation, are deduplicated by id and are then sorted.
 * Features flagged local_context are moved to the front, and the most popular of them is marked.
 * The incoming new features are then merged in, either replacing by identifier or adding by name.
 * The result is split again into top-priority (local) and standard features.
 */
package app.map.marker

import app.allocation.Allocator
import app.feature.calculatePopularity
import app.feature.getIdentifier
import app.feature.getName
import com.mapbox.geojson.Feature
import com.steps.app.steps.v3.ui.model.categories.Categories

private fun featureMergeJob(
    sourceFeatures: List<Feature>,
    extraFeatures: List<Feature>,
    existingImageIds: Allocator,
    newFeatures: List<Feature>,
    isUpdate: Boolean,
    categorySymbols: List<Feature>,
    currentCategory: Categories,
    hideMixedCategories: Boolean,
    sourceFilteredFeatures: List<Feature>,
    useCategoryStyle: Boolean
): MergeResult {
    // distinctBy keeps the first feature met for each id, so after transformation a source feature
    // wins over an extra feature with the same id.
    val processedFeatures = (sourceFeatures + extraFeatures)
        .asSequence()
        .map { it.needsProcessing() }
        .filter { it.filterWithCategories(categorySymbols) }
        .map { it.mapToUnifiedFormat(currentCategory, hideMixedCategories) }
        .map { it.transformFeature(sourceFilteredFeatures, existingImageIds, useCategoryStyle, hideMixedCategories) }
        .distinctBy { it.id() }
        .sortedWith(baseFeatureSortOrder())

    // Local-context features are kept apart; the most popular of them is flagged as the top indicator.
    val (localFeatures, remoteFeatures) = processedFeatures.partition {
        // A missing or false property counts as remote, because only an explicit true matches.
        it.getBooleanProperty("local_context") == true
    }

    // This does nothing when there are no local features. On a popularity tie, maxByOrNull flags
    // the first one, and the flag is added to that feature object itself.
    localFeatures.maxByOrNull { it.calculatePopularity() }
        ?.addBooleanProperty("is_top_indicator", true)

    val mergedList = (localFeatures + remoteFeatures).toMutableList().apply {
        newFeatures.forEach { new ->
            when (isUpdate) {
                true -> {
                    // For example, if new matches the identifier of the entry at index 2, it
                    // replaces that entry in place; with no match it is appended at the end.
                    val index = indexOfFirst { it.getIdentifier() == new.getIdentifier() }
                    if (index >= 0) {
                        set(index, new)
                    } else {
                        add(new)
                    }
                }

                else -> {
                    // The check also covers new features added earlier in this loop, so among new
                    // features sharing a name only the first is added.
                    if (none { it.getName() == new.getName() }) add(new)
                }
            }
        }
    }

    // Both lists keep the merged order, because partition preserves order.
    val (mergedLocal, mergedRemote) = mergedList.partition {
        it.getBooleanProperty("local_context") == true
    }
    // Appended local new features come after remote ones in mergedList, and the re-partition is
    // what moves them into topPriorityFeatures.
    return MergeResult(
        topPriorityFeatures = mergedLocal,
        standardFeatures = mergedRemote
    )
}
