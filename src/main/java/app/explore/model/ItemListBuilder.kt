/*
 * Rebuilds the explore slider list from a banner, the categories row and recent searches, then
 * publishes it with a flag saying whether its shape changed. Recent searches and categories load
 * one after the other, each on its repository's IO dispatcher, and publishing runs on the main
 * dispatcher. The previous wrapper supplies the banner to reuse and the counts to compare against.
 */
package app.explore.model

import app.explore.slider.ExploreSliderInfoWrapper
import kotlinx.coroutines.withContext

class ItemListBuilder(private val viewModel: MapViewModel) {

    suspend fun build() {
        // This flag sets the layout. When false, a banner or overlay goes first. When true, a
        // LocationInfoItem goes first and the banner follows the categories row.
        val hasCompletedTooltip = viewModel.preferencesHelper.shouldShowTooltip()

        val exploreSliderInfoWrapper = viewModel.selectedLocationLiveData.value
            ?: ExploreSliderInfoWrapper(emptyList(), false)

        val infoList = exploreSliderInfoWrapper.exploreSliderInfo.toMutableList()
        val previousCategoryCount =
            (infoList.firstOrNull { it is MapState.CategoriesRow } as? MapState.CategoriesRow)?.items?.size ?: 0

        val recentSearches = withContext(viewModel.searchRepository.ioDispatcher) {
            loadRecentSearches(viewModel.searchRepository)
        }
        val rawCategories = withContext(viewModel.categoriesRepository.ioDispatcher) {
            loadCategories(viewModel.categoriesRepository, hasCompletedTooltip)
        }.toMutableList()
        // An existing banner is reused, and loadStepMap is consulted only when there is none. The
        // null checks below allow for it returning nothing.
        val currentBanner = infoList.firstOrNull { it is BannerModel } ?: viewModel.loadStepMap()

        val result = mutableListOf<MapUiState>()
        if (rawCategories.isNotEmpty()) {
            if (!hasCompletedTooltip) {
                result.add(MapState.TitlesSection(R.string.explore_categories_title))
            }
            val categoryUi = rawCategories.map { CategoryItem(it) }.toMutableList()
            categoryUi.add(MapState.CategoriesEndItem)
            result.add(MapState.CategoriesRow(categoryUi))
        } else {
            // Placeholders shown while there are no categories
            result.add(MapState.CategoriesRow(listOf(MapState.LocalLocationButton, MapState.LocalLocationButton, MapState.LocalLocationButton)))
        }

        if (!hasCompletedTooltip) {
            if (currentBanner != null) {
                // Index 0 places the banner ahead of the title and categories row already added.
                result.add(0, currentBanner)
            } else if (exploreSliderInfoWrapper.hasOverlayItem()) {
                result.add(0, MapState.OverlayItem)
            }
        } else {
            result.add(0, MapState.LocationInfoItem(viewModel.preferencesHelper.getViewedSliderCount()))
            if (currentBanner != null) {
                result.add(currentBanner)
            }
        }

        if (recentSearches.isNotEmpty()) {
            result.add(MapState.TitlesSection(R.string.recentSearchesTitle))
            result.addAll(recentSearches.map { MapState.ExploreSearch(it, null) })
        }

        val newWrapper = ExploreSliderInfoWrapper(result, false)
        // Any single difference sets changed. For example, 5 old items against 6 new ones marks it
        // changed even when the overlay, icon and group checks match.
        val changed = exploreSliderInfoWrapper.hasOverlayItem() != newWrapper.hasOverlayItem() ||
            exploreSliderInfoWrapper.hasIconItem() != newWrapper.hasIconItem() ||
            exploreSliderInfoWrapper.hasGroupItem() != newWrapper.hasGroupItem() ||
            rawCategories.size != previousCategoryCount ||
            infoList.size != result.size

        withContext(viewModel.mainDispatcher) {
            MapUiStateUpdater(viewModel).updateSliderInfo(newWrapper, changed)
        }
    }
}
