/*
 * Turns the selected JourneyTag entries of one category into EditableTag values, copying every
 * field across.
 */
package app.map

import app.tags.EditableTag

class FilterNamedItemsLambda(
    private val viewModel: TagsViewModel,
    private val filter: JourneyTagCategory
) {
    suspend operator fun invoke(): List<EditableTag> {
        // Other entry types, empty names and any other category are dropped; the match is exact,
        // so a tag in "food" fails a filter named "Food".
        return viewModel.selectedTags.mapNotNull { item ->
            (item as? JourneyTag)?.takeIf { it.category == filter.name && it.name.isNotEmpty() }
                ?.let {
                    EditableTag(
                        id = it.id,
                        name = it.name,
                        selected = it.isSelected,
                        category = it.category,
                        categoryId = it.categoryId,
                        categoryPriority = it.categoryPriority,
                        nameRes = it.nameRes,
                        priority = it.priority,
                        stepsCount = it.stepsCount
                    )
                }
        }
    }
}
