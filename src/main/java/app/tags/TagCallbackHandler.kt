/*
 * One callback type whose behaviour is fixed by caseIndex at construction. With 0 it refreshes
 * tags, with 1 it deletes a tag, with 2 it updates state, and with any other value it sets the
 * category. Each case casts its argument, so a wrong type throws ClassCastException.
 */
package app.tags

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class TagCallbackHandler(
    private val fragment: EditCategoryFragment,
    private val caseIndex: Int
) : Function1<Any, Unit> {
	override operator fun invoke(tag: Any) {
		when (caseIndex) {
			0 -> {
				(tag as Tag)
				fragment.viewModel.viewModelScope.launch {
					RefreshTagsCoroutine(tag, fragment.viewModel)()
				}
			}
			1 -> {
				(tag as Tag)
				// A tag in EMPTY_TAG_CATEGORY is removed with its category at once, with no
				// confirmation dialog.
				if (tag.model.categoryName == "EMPTY_TAG_CATEGORY") {
					val id = tag.model.id
					fragment.viewModel.viewModelScope.launch {
						DeleteEmptyCategoryCoroutine(fragment.viewModel, id)()
					}
				} else {
					fragment.viewModel.sendAction(EditCategoryAction.ShowDeleteTagDialog(tag))
				}
			}
			2 -> {
				val item = tag as TagListItem
				fragment.viewModel.updateState(item = item)
			}
			else -> {
				tag as InputCategory
				fragment.viewModel.viewModelScope.launch {
					SetCategoryCoroutine(fragment.viewModel, tag)()
				}
			}
		}
	}
}
