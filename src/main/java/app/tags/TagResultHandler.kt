/*
 * Handles fragment results for the tag screen, with kind choosing which result this instance
 * understands. Kind 0 reads a tag from the bundle, restores the list's bottom margin and buttons,
 * and enqueues a WorkManager request that either creates or edits the tag. Kind 1 maps category
 * menu actions to view-model calls. Any other kind enqueues deletion of the selected category.
 * Each branch returns early when its key string is missing from the bundle.
 */
package app.tags

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import app.map.buildRequest as createWorkRequest
import com.steps.app.steps.v3.data.worker.workerArgs.UpdateTagsParams
import kotlinx.coroutines.launch

class TagResultHandler(
            private val host: TagsFilterFragment,
            private val kind: Int,
        ) : (String, Bundle) -> Unit {
        override fun invoke(requestKey: String, bundle: Bundle) {
            when (kind) {
                0 -> {
                    // A missing TAG_NAME ends handling before any layout change or work is queued.
                    val tag = bundle.getString("TAG_NAME") ?: return
                    val category = bundle.getString("CATEGORY")
                    val tagId = bundle.getString("TAG_ID")
                    val categoryId = bundle.getString("CATEGORY_ID")
                    val mode = bundle.getInt("KEY_MODE")
                    // binding is force-unwrapped, so this must run only while the fragment's view
                    // exists.
                    val params = host.binding!!.rvTags.layoutParams as ConstraintLayout.LayoutParams
                    params.bottomMargin = host.itemHeightPx
                    host.binding!!.rvTags.layoutParams = params
                    host.binding!!.btnAddCategory.visibility = View.VISIBLE
                    host.binding!!.btnDone.visibility = View.VISIBLE
                    // Mode 0 creates a new tag, any other mode edits an existing one
                    val params1 = if (mode != 0) {
                        UpdateTagsParams.editTag(
                            host.viewModel.getMapId(),
                            tagId.orEmpty(),
                            tag,
                            category.orEmpty(),
                        )
                    } else {
                        // The new tag is placed one past the current count in its category. For
                        // example, with 3 tags sharing categoryId, it gets 4.
                        val tagsInCategory = host.viewModel.tags.count { it.model.categoryId == categoryId }
                        // categoryPriority is taken from the first tag in that category, or is
                        // null when the category has no tags yet.
                        val categoryPriority = host.viewModel.tags
                            .firstOrNull { it.model.categoryId == categoryId }
                            ?.model
                            ?.categoryPriority
                        UpdateTagsParams.createTags(
                            host.viewModel.getMapId(),
                            categoryId,
                            category.orEmpty(),
                            listOf(tag),
                            tagsInCategory + 1,
                            categoryPriority,
                        )
                    }
                    val request = createWorkRequest(host.viewModel.workConfig, params1)
                    host.viewModel.workManager.enqueue(request)
                }
                1 -> {
                    val action = bundle.getString("KEY_ACTION") ?: return
                    if (action == "ACTION_EDIT_CATEGORY") {
                        host.viewModel.selectedItem?.let { item ->
                            host.viewModel.viewModelScope.launch {
                                host.viewModel.editCategory(item)
                            }
                        }
                        // reorder is launched even when selectedItem is null.
                        host.viewModel.viewModelScope.launch {
                            host.viewModel.reorder()
                        }
                    }
                    if (action == "ACTION_DELETE_CATEGORY") {
                        host.viewModel.selectedItem?.let {
                            // Deletion here goes through a DeleteCategoryAction keyed by category
                            // name, whereas the other branch enqueues work by category id.
                            host.viewModel.sendAction(DeleteCategoryAction(it.name))
                        }
                    }
                    if (action == "ACTION_REORDER") {
                        host.viewModel.viewModelScope.launch {
                            host.viewModel.reorderTags()
                        }
                    }
                }
                else -> {
                    val action = bundle.getString("KEY_ACTION") ?: return
                    if (action == "ACTION_DONE") {
                        host.viewModel.selectedItem?.let { item ->
                            val params = UpdateTagsParams.deleteTagCategory(
                                host.viewModel.getMapId(),
                                item.id,
                            )
                            val request = createWorkRequest(host.viewModel.workConfig, params)
                            host.viewModel.workManager.enqueue(request)
                            // Clearing selectedItem means a repeated ACTION_DONE result does
                            // nothing until another category is selected.
                            host.viewModel.selectedItem = null
                        }
                    }
                }
            }
        }
    }
