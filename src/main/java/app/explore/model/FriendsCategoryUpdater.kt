/*
 * Keeps the friends category's contact-follow flag equal to the stored preference, then rebuilds
 * the slider's categories section from the edited list. Both lists are copied from the view
 * model's live data and edited locally. The changes are handed back through applyCategory and
 * setSheetVisibility on the IO dispatcher.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.categories.Categories

import kotlinx.coroutines.withContext

/**
 * [FriendsCategoryUpdater] - Class
 *
 * Syncs [Categories.followFriendsFromContact] of the friends category with the stored
 * preference and rebuilds the categories section of the explore slider.
 */
class FriendsCategoryUpdater(
    private val viewModel: MapViewModel,
) {
    suspend fun update() {
        val categories = viewModel.categoriesLiveData.value?.toMutableList() ?: mutableListOf()
        val existing: MutableList<Mappable> =
            viewModel.exploreSliderLiveData.value?.exploreSliderInfo?.toMutableList()
                ?: mutableListOf()

        var index = categories.indexOfFirst { it.isFriends() }
        val followFromContact = viewModel.preferencesHelper.followFriendsFromContact()
        if (index > -1) {
            if (categories[index].followFriendsFromContact == followFromContact) {
                // Already in sync, so nothing is applied and the slider section is not rebuilt
                // either.
                return
            }
            categories[index] = categories[index].copy(followFriendsFromContact = followFromContact)
            withContext(viewModel.ioDispatcher) {
                viewModel.applyCategory(categories = categories)
            }
        }

        // Also reached when there is no friends category, so the section is rebuilt from the
        // unchanged list. A slider with no categories section is not touched.
        index = existing.indexOfFirst { it is CategoriesSection }
        if (index > -1) {
            val categoryItems = categories.map { CategoryItem(category = it) }
            existing[index] = CategoriesSection(list = categoryItems)
            withContext(viewModel.ioDispatcher) {
                viewModel.setSheetVisibility(existing)
            }
        }
    }
}
