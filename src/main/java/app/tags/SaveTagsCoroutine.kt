/*
 * Decides what saving an edited category means from two facts: whether the category has a name and
 * whether any tags are selected. Selection and change detection run on viewModel.dispatcher. The
 * result is one of these: going back, asking to delete the category, enqueuing a WorkManager
 * request that creates it, or applying tag changes directly.
 */
package app.tags

import com.steps.app.steps.R
import com.steps.app.steps.v3.data.worker.workerArgs.UpdateTagsParams
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import work.toRequest

internal class SaveTagsCoroutine(private val viewModel: EditCategoryViewModel)  {

    suspend operator fun invoke() {
        val selected = withContext(viewModel.dispatcher) {
            CollectSelectedCoroutine(viewModel)()
        }

        // With no name and no selection the screen just goes back. With no name but a selection,
        // the label is marked as not saved and deletion is requested. With a name but no
        // selection, EmptySelectionCoroutine runs before deletion is requested.
        if (viewModel.category.name.isEmpty() && selected.isEmpty()) viewModel.sendAction(EditCategoryAction.OnBackPress) else if (viewModel.category.name.isEmpty() && selected.isNotEmpty()) {
            viewModel.category.tagsLabel = R.string.not_saved_tag_category
            viewModel.requestDeleteCategory()
        } else if (viewModel.category.name.length > 0 && selected.isEmpty()) {
            withContext(viewModel.dispatcher) {
                EmptySelectionCoroutine(viewModel)()
            }
            viewModel.requestDeleteCategory()
        } else {
            val changed = withContext(viewModel.dispatcher) {
                UpdateChangesCoroutine(viewModel.tagItems)()
            }
            // A new category is created only when no existing tag changed. Otherwise the changed
            // tags go straight to applyTagChanges.
            if (changed.isEmpty()) {
                // A missing tagMap yields an empty map id.
                val params = UpdateTagsParams.createTagCategory(viewModel.tagMap?.id ?: "", viewModel.category.name, selected)
                val workRequest = toRequest(viewModel.moshi, params)
                viewModel.workManager.enqueue(workRequest)
                val workInfoFlow = viewModel.workManager.getWorkInfoByIdFlow(workRequest.id)
                // The work info flow, with consecutive equal values dropped, is handed on together
                // with a WorkInfoCollector for this view model.
                af.g0_2.i(workInfoFlow.distinctUntilChanged(), WorkInfoCollector(viewModel))
            } else {
                viewModel.applyTagChanges(changed)
            }
        }
    }
}
