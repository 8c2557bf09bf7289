package app.tags

class SelectionDiffCheck(private val viewModel: EditCategoryViewModel, private val tagsToMatch: List<EditableTag>, private val existingTags: List<Tag>) {
    // True when the non-empty items differ in count from tagsToMatch, or one of tagsToMatch has no name match in existingTags
    fun hasChanged() : Boolean {
        val currentSelected = viewModel.tagItems.filter { it.model.isNotEmptyTag() }
        if (currentSelected.size != tagsToMatch.size) return true
        for (tag in tagsToMatch) {
            if (existingTags.none { it.model.name == tag.name }) return true
        }
        return false
    }
}
