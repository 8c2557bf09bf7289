/*
 * Applies a category selection. It cancels any running refresh and loads the category to choose
 * between a child-category state and a category map state. It then publishes the subcategories,
 * starts a nearby-places load and hides the sheet after a delay. Repository reads run on the
 * categories repository's IO dispatcher.
 */
package app.explore.model

import com.steps.app.steps.v3.ui.model.categories.Categories
import com.steps.app.steps.v3.ui.model.latLng.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SelectCategoryJob(
    private val viewModel: PinViewModel,
    private val categories: Categories, private val latLng: LatLng, private val zoom: Double
) {
    suspend fun run() {
        viewModel.refreshJob?.cancel()

        val categoryId = categories.id
        val category = withContext(viewModel.categoriesRepository.ioDispatcher) {
            viewModel.categoriesRepository.getCategory(categoryId)
        }

        // Only a stored category that has a parent id yields ChildCategoryItem; a null lookup or a
        // top-level category falls back to CategoryMapSelector.
        val isCategory = category?.parentCategoryId.isNullOrEmpty()
        val mapState = if (category != null && !isCategory) {
            // True when the current state, or the state a PreviousAction wraps, is a
            // CategoryMapSelector.
            val isCategoryFilteredOrRelated = viewModel.mapState is CategoryMapSelector
                    || viewModel.mapState is PreviousAction && (viewModel.mapState as? PreviousAction)?.previous is CategoryMapSelector
            ChildCategoryItem(category, isCategoryFilteredOrRelated)
        } else {
            CategoryMapSelector(categories)
        }
        viewModel.mapState = mapState
        // Only the passed categories' own parent id is checked here: a top-level selection lists
        // its subcategories, and a child selection clears the list.
        val children =
            if (categories.parentCategoryId.isNullOrEmpty()) {
                withContext(viewModel.categoriesRepository.ioDispatcher) {
                    viewModel.categoriesRepository.getSubCategories(categoryId)
                }
            } else emptyList()
        viewModel.categoriesLiveData.value = children

        viewModel.loadingLiveData.value = true
        viewModel.loadNearbyPlaces(latLng, zoom, false)
        viewModel.updateSearchText(categories.fullText())
        // The sheet hides 500 ms after loadNearbyPlaces and the text update return.
        delay(500)
        viewModel.setSheetVisibility(SheetState.HIDE)
    }
}
