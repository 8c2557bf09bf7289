package app.explore.model

import com.steps.app.steps.v3.domain.model.ResultWrapper
import app.util6.AppHelpers

/**
 * [MapPinCardRecommendationLoader] - Class
 *
 * Loads recommendations for map pin cards visible in the slider.
 *
 * Performs:
 * - Clears previous placesList
 * - Fetches recommendation data using AppHelpers.loadRecommendations
 * - Adds recommended cards to placesList
 *
 * Usage:
 * ```
 * val loader = MapPinCardRecommendationLoader(viewModel, filtered, source)
 * loader.load()
 * ```
 *
 * @param viewModel The parent [MapViewModel] instance
 * @param items The list of pin card ids to load recommendations for
 * @param source The recommendation source
 */
class MapPinCardRecommendationLoader(
    private val viewModel: MapViewModel,
    private val items: List<Any?>,
    private val source: String
) {
    suspend fun load() {
        // Cleared before the fetch, so a failed load leaves the list empty rather than stale.
        viewModel.placesList.clear()
        val recommendations = AppHelpers.loadRecommendations(
            repository = viewModel.recommendationRepository,
            sliderIds = items,
            loadStrategy = viewModel.recommendationStrategy(),
            categoryID = viewModel.categorySelector.selectedCategory()?.id,
            source = source
        )
        // Errors are ignored; only a successful result fills the list.
        if (recommendations is ResultWrapper.Success) {
            viewModel.placesList.addAll(recommendations.value)
        }
    }
}
