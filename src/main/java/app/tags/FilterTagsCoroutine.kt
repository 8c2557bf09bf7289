/*
 * Keeps the view model's tags whose category name equals the given one, comparing by name rather
 * than id, and drops tags with an empty name.
 */
package app.tags

import com.steps.app.steps.v3.ui.model.tag.TagListItem

class FilterTagsCoroutine(
    private val viewModel: TagsEditViewModel,
    private val category: CategoryItem
) {
    suspend operator fun invoke(): List<TagListItem.Tag> {
        return viewModel.tags
                .filter { it.model.category == category.name && it.model.name.isNotEmpty() }
    }
}
