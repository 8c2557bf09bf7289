/*
 * Replaces the tag whose model id matches targetItem with a copy carrying updatedItem's name; with
 * no match, the list stays unchanged.
 */
package app.tags

fun updateTagInList(viewModel: EditCategoryViewModel, updatedItem: Tag, targetItem: Tag) {
    val tagItems: MutableList<Tag> = viewModel.tagItems
    val indexToUpdate: Int = tagItems.indexOfFirst { item -> item.model.id == targetItem.model.id }
    if (indexToUpdate > -1) {
        val originalTag: Tag = tagItems[indexToUpdate]
        // The old Tag object is left untouched, and its selection flag is carried over to the
        // copy.
        val copyTag: Tag = Tag.of(originalTag.model.copy())
        copyTag.isSelected = originalTag.isSelected
        copyTag.model.name = updatedItem.model.name
        tagItems[indexToUpdate] = copyTag
    }
}
