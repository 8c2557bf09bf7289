package app.reorder

import app.repository.ApiCallRepository
import app.repository.syncTags

/**
 * Saves only when the order differs. It then renumbers and sends the list, reporting progress
 * through loadState.
 */
suspend fun saveOrder(viewModel: TagViewModel, categories: List<ReorderCategoryModel>) {
    // Compare current categories with the new order to see if there are changes;
    // lists of different size are treated as unchanged
    val currentCategories = viewModel.categories
    var positionChanged = false
    var index = 0
    if (currentCategories.size == categories.size) for (category in currentCategories) {
        // Compares ids position by position and stops at the first difference.
        if (category.id != categories[index].id) {
            positionChanged = true
            break
        }
        index++
    }
    if (positionChanged) {
        var i = 0
        for (category in categories) {
            // Priorities start at 1 and follow list order, e.g. three categories get 1, 2, 3. The
            // passed models are changed in place.
            category.priority = ++i
        }
        // If there are changes, proceed with the API call
        viewModel.loadState.value = TagViewModel.DoneState.LOADING
        val result = (viewModel.tagsRepositoryNew as ApiCallRepository).syncTags(viewModel.mapId.orEmpty(), categories)
        if (result.isSuccess) {
            viewModel.loadState.value = TagViewModel.DoneState.FINISHED_SUCCESS
        } else {
            viewModel.loadState.value = TagViewModel.DoneState.FINISHED_ERROR
        }
    } else {
        // With nothing to save, it reports success without calling the repository.
        viewModel.loadState.value = TagViewModel.DoneState.FINISHED_SUCCESS
    }

}
