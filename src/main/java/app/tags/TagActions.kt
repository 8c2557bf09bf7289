/*
 * Runs one tag-screen action against the host fragment's view model, with kind fixed at
 * construction. Most kinds send an action or launch a suspend call in viewModelScope and return
 * Unit. Kind 3 instead returns a new TagListAdapter wired to the host's listeners.
 */
package app.tags

import androidx.lifecycle.viewModelScope
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class TagActions(
        private val host: TagsFilterFragment,
        private val kind: Int,
    ) : () -> Any {
        override fun invoke(): Any {
            when (kind) {
                0 -> {
                    // The sync is launched without waiting, so the AddCategory action below is
                    // sent before syncTags completes.
                    host.viewModel.viewModelScope.launch {
                        host.viewModel.syncTags()
                    }
                    host.viewModel.sendAction(AddCategory(host.viewModel.getMapId(), false))
                }
                1 -> {
                    host.viewModel.sendAction(AddCategory(host.viewModel.getMapId(), true))
                }
                2 -> {
                    host.viewModel.viewModelScope.launch {
                        host.viewModel.clearTags()
                    }
                }
                3 -> {
                    // Listeners are passed as WeakReference, so the adapter does not keep them
                    // reachable on its own.
                    return TagListAdapter(
                        WeakReference(host.tagClickListener),
                        WeakReference(host.tagLongClickListener),
                        WeakReference(host.addTagClickListener),
                        WeakReference(host.editCategoryClickListener),
                    )
                }
                4 -> {
                    host.viewModel.sendAction(ClearAllTags)
                }
                else -> {
                    host.viewModel.updateState { copy(isDoneLoading = true) }
                    // Any kind outside 0–4 saves the current selection. The selected models go to
                    // SaveCategoryLambda with the map's resultKey, and only their names go to
                    // saveTags.
                    val selectedTags = host.viewModel.tags.filter { it.isSelected }
                    host.viewModel.sendAction(SaveCategoryLambda(host.viewModel.map?.resultKey, selectedTags.map { it.model }))
                    val tagNames = selectedTags.map { it.model.name }
                    host.viewModel.viewModelScope.launch {
                        host.viewModel.saveTags(tagNames)
                    }
                    host.viewModel.updateState { copy(isDoneLoading = false) }
                }
            }
            return Unit
        }
    }
