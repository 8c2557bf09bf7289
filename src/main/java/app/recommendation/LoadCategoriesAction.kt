/*
 * Fills the view model's item list from three sources, then asks it to publish sections. Popular
 * items come from the request's slider maps, recent ids from a stored string set, and all other
 * categories from the repository on its IO dispatcher. Repository categories whose main map id
 * matches a popular map are dropped, and the rest split into recent or other by the capped recent
 * ids. The list is only appended to when it starts empty.
 */
package app.recommendation

import app.preferences.SettingsRepository
import app.repository.ApiCategoryRepository
import app.repository.CategoriesLoader
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.map
import com.steps.app.steps.v3.ui.model.slider.RecommendationMap
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class LoadCategoriesAction(private val viewModel: RecommendationViewModel, private val args: RecommendationRequiredData) {
    suspend operator fun invoke() {
        // Items were already built; only publish the sections again
        if (viewModel.mapItems.isNotEmpty()) {
            viewModel.refreshSections(true) // Default to collapsed
            return
        }

        val popularMaps = args.recommendationSliderData.maps.items.map { map ->
            app.recommendation.RecommendationCategory(
                recommendationMap = map,
                isSelected = map.state.isRecommended,
                type = app.recommendation.CategoryType.POPULAR,
                sectionName = null
            )
        }
        val popularItemIds = popularMaps.map { it.recommendationMap.id }

        val allRecentIds = (viewModel.preferencesHelper as SettingsRepository).dataStore.data.map { it[stringSetPreferencesKey("RECENT_CATEGORIES")].orEmpty().toList() }.first()
        val idsToExclude = popularItemIds
        val filteredRecentIds = allRecentIds.filter { it !in idsToExclude }
        // Popular ids are removed before the cap, so up to 8 recent ids remain. For example,
        // stored ids a, b and c, with a popular, leave b and c.
        val finalRecentIds = filteredRecentIds.take(8)

        val categoriesRepository = viewModel.categoriesRepository as ApiCategoryRepository
        val allCategories = withContext(categoriesRepository.ioDispatcher) { CategoriesLoader(categoriesRepository).load() }
        // Categories with a null or blank section name are dropped, so every remaining item can be
        // grouped under a title.
        val availableCategories = allCategories.filter { !it.sectionName.isNullOrBlank() && it.mainMapId !in idsToExclude }

        val recentSectionCategories = availableCategories.filter { it.mainMapId in finalRecentIds }
        val otherSectionCategories = availableCategories.filter { it.mainMapId !in finalRecentIds }

        val recentMaps = recentSectionCategories.map { category ->
            val map = RecommendationMap.from(category)
            app.recommendation.RecommendationCategory(map, map.state.isRecommended, app.recommendation.CategoryType.RECENT, sectionName = category.sectionName)
        }
        val otherMaps = otherSectionCategories.map { category ->
            val map = RecommendationMap.from(category)
            app.recommendation.RecommendationCategory(map, map.state.isRecommended, app.recommendation.CategoryType.OTHER, sectionName = category.sectionName)
        }

        // The data is built up in the ViewModel's state-holding list
        viewModel.mapItems.addAll(popularMaps + recentMaps + otherMaps)
        viewModel.refreshSections(true)
    }
}
