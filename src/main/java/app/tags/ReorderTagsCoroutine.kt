/*
 * Applies a reordered tag list to EditCategoryViewModel, then saves it in a new coroutine on the
 * view model's scope. When retryCount equals 2, the stored tagItems also get new positions and
 * saveTagsContinuation runs; otherwise SaveTagsCoroutine runs.
 */
package app.tags

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ReorderTagsCoroutine(private val viewModel: EditCategoryViewModel,
                                    private val tags: ArrayList<Tag>) {

    suspend operator fun invoke() {
        if (viewModel.retryCount == 2) {
            viewModel.updateState(item = tags)
            tags.filterIsInstance(Tag::class.java)
                    .forEachIndexed { i, newItem ->
                        val position = i + 1
                        viewModel.tagItems.forEach { oldItem ->
                            if (newItem.model.id == oldItem.model.id) {
                                oldItem.model.position = position
                            }
                        }
                    }
            viewModel.viewModelScope.launch {
                saveTagsContinuation(viewModel)
            }
        } else {
            viewModel.updateState(item = tags)
            viewModel.viewModelScope.launch {
                SaveTagsCoroutine(viewModel)()
            }
        }
    }
}
