/*
 * Stores a new InputCategory built from the input's name and category id, then clears its
 * stringResId.
 */
package app.tags

fun setCategory(viewModel: EditCategoryViewModel, it: InputCategory) {
    viewModel.category = InputCategory(name = it.name, categoryId = it.categoryId)
    viewModel.category.stringResId = null
}
