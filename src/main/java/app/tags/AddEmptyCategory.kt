/*
 * Appends a blank placeholder tag to the view model's list, then publishes the new state and an
 * action.
 */
package app.tags

import java.util.UUID

class AddEmptyCategory(private val viewModel: EditCategoryViewModel) {
    suspend fun addEmptyCategory() {
        val currentItems = viewModel.tagItems
        currentItems.add(Tag(EditableTag(id = UUID.randomUUID().toString(), name = "", category = "EMPTY_TAG_CATEGORY")))
        viewModel.emitTagsState()
        viewModel.sendAction(EmptyCategoryAdded)
    }
}
