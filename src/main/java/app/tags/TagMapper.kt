/*
 * Two function objects read a TagsEditViewModel. TagMapper builds a list item from a TagObject and
 * keeps the selection of any tag already in the view model's list with the same id.
 * ModeStateMapper marks a state ready and derives edit mode and title from the view model's mode.
 */
package app.tags

import com.steps.app.steps.v3.ui.model.map.TagObject
import com.steps.app.steps.v3.ui.model.tag.TagListItem

class TagMapper(
    private val viewModel: TagsEditViewModel,
) : (TagObject) -> TagListItem.Tag {
    override fun invoke(tagObject: TagObject): TagListItem.Tag =
        TagListItem.Tag.from(tagObject).let { tag ->
            val existing = viewModel.tags.firstOrNull {
                (it as TagListItem.Tag).model.id == tagObject.id
            } as TagListItem.Tag?
            if (existing != null) tag.copy(isSelected = existing.isSelected) else tag
        }
}

class ModeStateMapper(
    private val viewModel: TagsEditViewModel,
) : (TagsEditState) -> TagsEditState {
    override fun invoke(current: TagsEditState): TagsEditState {
        val mode = viewModel.mode
        return current.copy(
            isReady = true,
            isEditMode = mode == 0,
            titleResId = if (mode == 0) 2131886339 else 2131886789,
        )
    }
}
