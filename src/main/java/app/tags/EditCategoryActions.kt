package app.tags

import com.steps.app.steps.R

/*
 * The category editor's actions and steps that EditCategoryViewModel names and no file holds.
 */

/** The category has no name or no tags to save. */
object ShowEmptyCategoryError

/** An empty tag is already waiting at the end of the list. */
object EmptyTagAlreadyAdded

/** A new empty tag was added at the end of the list. */
object EmptyCategoryAdded

/** Fills the editor from its arguments: the category (its name kept as categoryOrigin), its tags, and empty tags up to three. */
internal fun InitTagsLambda(viewModel: EditCategoryViewModel) {
    val args = viewModel.tagsState ?: return
    viewModel.category = InputCategory(args.category.orEmpty(), args.categoryId.orEmpty())
    viewModel.categoryOrigin = viewModel.category.name
    viewModel.tagItems.addAll(args.tags.map { Tag(it) })
    viewModel.addEmptyTags(viewModel.tagItems.size)
}

/** Marks the list's tag with the same id as a repeated name. */
internal fun TagSelectionLambda(viewModel: EditCategoryViewModel, tag: EditableTag) {
    val position = viewModel.tagItems.indexOfFirst { it.model.id == tag.id }
    if (position > -1) {
        viewModel.tagItems[position] = Tag.of(viewModel.tagItems[position].model.copy()).apply {
            stringResId = R.string.tag_name_repeated
        }
    }
}

/** The rows the editor shows: the category's name, then its tags. */
internal fun BuildUiItemsLambda(viewModel: EditCategoryViewModel): List<TitleItem> =
    listOf<TitleItem>(viewModel.category) + viewModel.tagItems
