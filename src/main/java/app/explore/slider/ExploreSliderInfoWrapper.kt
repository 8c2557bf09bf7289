/*
 * Wraps MapUiState items with an updateHeight flag; each check scans the list for one model type,
 * BannerModel, ExploreSearch or Divider, and is false when the list is empty.
 */
package app.explore.slider

import app.explore.model.BannerModel
import app.explore.model.Divider
import app.explore.model.ExploreSearch
import app.explore.model.MapUiState

data class ExploreSliderInfoWrapper(
    val exploreSliderInfo: List<MapUiState>,
    val updateHeight: Boolean
) {

    fun hasGroupItem(): Boolean {
        return exploreSliderInfo.any { it is BannerModel }
    }

    fun hasIconItem(): Boolean {
        return exploreSliderInfo.any { it is ExploreSearch }
    }

    fun hasOverlayItem(): Boolean {
        return exploreSliderInfo.any { it is Divider }
    }
}
