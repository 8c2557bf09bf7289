/*
 * Rebuilds the explore slider list by adding a loaded banner or a recommendations placeholder at
 * the front, or by removing stale placeholders, and returns null when nothing changed.
 */
package app.explore.model

import app.explore.slider.ExploreSliderInfoWrapper

class ListFilterJob(
    private val sliderInfo: ExploreSliderInfoWrapper,
    private val viewModel: MapViewModel,
    private val showBanner: Boolean,
    private val distance: Double,
) {

    suspend fun invoke(): ExploreSliderInfoWrapper? {
        val list = sliderInfo.exploreSliderInfo.toMutableList()
        val banner = viewModel.loadBanner()

        val alreadyHasBanner = list.any { it is RecommendationsBanner }
        val needBanner = showBanner && distance > 10.0 && !alreadyHasBanner

        // Drop the recommendations placeholder once it is no longer needed
        val removedPlaceholder = !needBanner && showBanner && list.removeAll { it is OpenRecommendations }

        when {
            !sliderInfo.hasGroupItem() && banner != null && !alreadyHasBanner -> list.add(0, banner)
            !sliderInfo.hasGroupItem() && !sliderInfo.hasOverlayItem() && needBanner -> {
                list.add(0, OpenRecommendations)
            }
            // This is reached when no item was added, and without a removal the caller gets null.
            !removedPlaceholder -> return null
        }

        // isNewController is true when the presence of group or overlay items differs from the
        // input.
        return ExploreSliderInfoWrapper(list, false).let { updated ->
            updated.copy(
                isNewController = !(sliderInfo.hasOverlayItem() == updated.hasOverlayItem() &&
                    sliderInfo.hasGroupItem() == updated.hasGroupItem())
            )
        }
    }
}
