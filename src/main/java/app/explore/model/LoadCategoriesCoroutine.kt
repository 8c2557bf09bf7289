/*
 * Applies the category found by id, tagged "Map"; an unknown id does nothing.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.latLng.LatLng

internal suspend fun MapViewModel.loadCategories(id: String, latLng: LatLng, zoom: Double) {
    val categories = categoriesRepository.getCategory(id)
        ?: return
    applyCategory(categories, latLng, zoom, "Map")
}
