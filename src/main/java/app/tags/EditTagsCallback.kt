/*
 * Acts as a no-argument function whose result depends on caseId, so one class can supply the
 * fragment's tag adapter, drag callback, refresh, edit dialog, save and delete actions.
 */
package app.tags

import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import dragdrop.ItemMoveCallback
import kotlinx.coroutines.launch
import navigation.DialogNavigator
import java.lang.ref.WeakReference

class EditTagsCallback(
    private val caseId: Int,
    private val owner: EditCategoryFragment,
) : () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        // Listeners are held weakly, so the adapter does not keep them reachable on its own.
        0 -> EditTagsAdapter(
            WeakReference(owner.tagChangedListener),
            WeakReference(owner.tagRemovedListener),
            WeakReference(owner.tagAddedListener),
            WeakReference(owner.dragStartListener),
        )
        1 -> ItemMoveCallback(TagMoveListener(owner, 0))
        2 -> {
            owner.viewModel.refreshTags()
        }
        3 -> {
            val parentFragmentManager = owner.parentFragmentManager
            val dialog = EditCategoryDialog()
            dialog.arguments = bundleOf(
                "RESULT_KEY" to "RESULT_EDIT_CATEGORY",
                "MODE" to 1,
            )
            // Shown through the parent fragment manager, with result key and mode arguments.
            DialogNavigator().show(dialog, parentFragmentManager)
            Unit
        }
        4 -> {
            val viewModel = owner.viewModel
            val currentList = owner.adapter.items
            // Adapter items are read before both launches, and save and reorder run as separate
            // coroutines in the view model's scope.
            viewModel.viewModelScope.launch { beginSaveContinuation(viewModel) }
            viewModel.viewModelScope.launch { reorderTagsContinuation(viewModel, currentList) }
            Unit
        }
        else -> {
            owner.viewModel.onDeleteRequested()
        }
    }
}
