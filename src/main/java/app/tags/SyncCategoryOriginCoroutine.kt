/*
 * Resets the category name to categoryOrigin, then emits the tags state.
 */
package app.tags

suspend fun syncCategoryOrigin(viewModel: EditCategoryViewModel) {
    viewModel.let { viewModel ->
        viewModel.category.name = viewModel.categoryOrigin
        viewModel.emitTagsState()
    }
}
