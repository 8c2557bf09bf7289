package app.tags

suspend fun syncCategoryOrigin(viewModel: TagsViewModel) {
    viewModel.let { viewModel ->
        viewModel.category.name = viewModel.categoryOrigin
        viewModel.emitTagsState()
    }
}
