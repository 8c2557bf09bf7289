/*
 * Counts the distinct categoryId values among the view model's tags. For example, ids 3, 3 and 7
 * give 2.
 */
package app.tags

class CountCategoriesCoroutine(private val viewModel: TagsEditViewModel) {
    suspend operator fun invoke(): Int {
        return viewModel.tags.map { it.model.categoryId }.toSet().size
    }
}
