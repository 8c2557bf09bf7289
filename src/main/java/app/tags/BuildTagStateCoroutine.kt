/*
 * Opens editing for one tag category. It gathers that category's named tags on the view model's
 * default dispatcher and copies each one into an EditableTag that keeps its selection and counts.
 * It then sends the list as an EditCategory action and clears selectedItem.
 */
package app.tags

import kotlinx.coroutines.withContext

class BuildTagStateCoroutine(
    private val viewModel: TagsEditViewModel,
    private val tagGroup: CategoryItem
) {
    suspend operator fun invoke() {
        val tags =
            withContext(viewModel.defaultDispatcher) { FilterTagsCoroutine(viewModel, tagGroup)() }
        viewModel.sendAction(EditCategory(
            mapId = viewModel.mapId,
            category = tagGroup.name,
            categoryId = tagGroup.id,
            tags = ArrayList(tags.map {
                // Tags with empty names never reach this point, because FilterTagsCoroutine drops
                // them.
                Tag(EditableTag(
                    id = it.model.id,
                    name = it.model.name,
                    selected = it.isSelected,
                    category = it.model.category,
                    categoryId = it.model.categoryId,
                    categoryPriority = it.model.categoryPriority,
                    priority = it.model.priority,
                    stepsCount = it.model.stepsCount,
                ))
            }))
        )
        // This clear happens only after sendAction returns.
        viewModel.selectedItem = null

    }
}
