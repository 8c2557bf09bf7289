/*
 * Merges the view model's current map items with the slider data from args into location
 * recommendation data. In single-category mode the map named by mapId is marked recommended or
 * added; matching original maps are then swapped for current copies.
 */
package app.recommendation

import com.steps.app.steps.v3.ui.model.slider.RecommendationMap
import com.steps.app.steps.v3.ui.model.slider.RecommendationSliderMapState
import com.steps.app.steps.v3.ui.model.slider.orDefault
import com.steps.app.steps.v3.ui.model.step.LocationRecommendationData

internal suspend fun RecommendationViewModel.recommendationBuilder(): LocationRecommendationData {
    val sliderArgs = args
    val originalData = sliderArgs?.recommendationSliderData.orDefault()
    val its = sliderArgs?.mapId.orEmpty()
    val allItems = mapItems.map { it.recommendationMap }.toMutableList()
    val isMultipleCategories = sliderArgs?.isMultipleCategories == true
    // Skipped in multiple-category mode or when no map id is given; a found map is changed in
    // place, so the change also shows through mapItems.
    if (!isMultipleCategories && its.isNotBlank()) {
        val found = allItems.firstOrNull { it.id == its }
        if (found != null) {
            found.state.isRecommended = true
        } else {
            allItems.add(RecommendationMap.create(id = its, isRecommended = true))
        }
    }
    val updatedOriginalMaps = originalData.maps.items.toMutableList()
    // Order and length of the original list are kept: items with no match stay as they were, and
    // items only in allItems appear only in allCategories.
    updatedOriginalMaps.forEachIndexed { index, item ->
        val updated = allItems.firstOrNull { it.id == item.id }
        if (updated != null) {
            updatedOriginalMaps[index] = updated.copy()
        }
    }
    // In multiple-category mode the slider's own state is recomputed, recommended when any item
    // is; otherwise the original state is kept.
    val selectedMapState = if (isMultipleCategories) {
        val isRecommended = allItems.any { it.isRecommended }
        RecommendationSliderMapState(
            isRecommended = isRecommended,
            isDisplayingAsRecommended = isRecommended,
        )
    } else {
        originalData.myMapState
    }
    val locationId = sliderArgs?.locationId.orEmpty()
    val recommendationSliderData = originalData.copy(
        locationId = sliderArgs?.locationId ?: "",
        myMapState = selectedMapState,
        maps = originalData.maps.copy(
            items = updatedOriginalMaps.toList(),
        ),
        blurb = searchQuery,
    )
    return LocationRecommendationData(
        locationId = locationId,
        recommendationState = recommendationSliderData,
        allCategories = allItems,
    )
}
