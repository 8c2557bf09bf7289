/*
 * Clears the selection on the view model's tags, replacing each selected entry in place with an
 * unselected copy.
 */
package app.tags

import com.steps.app.steps.v3.ui.model.tag.TagListItem

suspend fun deselectTagsCoroutine(tagsOwner: TagsEditViewModel) {
    with(tagsOwner) {
        tags.forEachIndexed { index, item ->
            item as TagListItem.Tag
            if (item.isSelected) {
                tags[index] = item.copy(isSelected = false)
            }
        }
    }
}
