/*
 * Fragment result callback in which caseIndex, fixed at construction, picks which result it
 * handles. The request key is ignored, and the Bundle's KEY_ACTION string drives the response.
 * Every case does nothing when the strings it expects are missing from the Bundle.
 */
package app.tags

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.steps.app.steps.v3.data.worker.workerArgs.UpdateTagsParams
import work.toRequest

internal class TagResultListener(
    private val fragment: EditCategoryFragment,
    private val caseIndex: Int
) : Function2<String, Bundle, Unit> {
	override operator fun invoke(invokeIfComposing: String, msg: Bundle) {
		val f = fragment
		when (caseIndex) {
			0 -> {
				val resultValue = msg.getString("KEY_ACTION")
				if (resultValue != null) {
					when (resultValue) {
						"ACTION_CLOSE" -> {
							fragment.viewModel.viewModelScope.launch {
								SyncCategoryOriginCoroutine(fragment.viewModel)()
							}
						}
						else -> {
							// When retryCount is 2, a work request that deletes the category
							// stored in tagMap is enqueued before going back. A missing tagMap
							// gives an empty id and name.
							if (fragment.viewModel.retryCount == 2) {
								val tagMap = fragment.viewModel.tagMap
								val id = tagMap?.id ?: ""
								val dbCategory = tagMap?.name ?: ""
								val tasksParams = UpdateTagsParams.deleteTagCategory(id, dbCategory)
								val workRequest = toRequest(fragment.viewModel.moshi, tasksParams)
								fragment.viewModel.workManager.enqueue(workRequest)
							}
							fragment.viewModel.sendAction(EditCategoryAction.OnBackPress)
						}
					}
				}
			}
			1 -> {
				val id = msg.getString("ID")
				if (id != null) {
					when (msg.getString("KEY_ACTION")) {
						// A close or a missing action keeps the category. Any other action deletes
						// the category with this id.
						null, "ACTION_CLOSE" -> {
						}
						else -> {
							fragment.viewModel.viewModelScope.launch {
								DeleteEmptyCategoryCoroutine(fragment.viewModel, id)()
							}
						}
					}
				}
			}
			// An add-tag action inserts empty tags. A delete-category action deletes the category
			// in a coroutine. Any other action is ignored.
			2 -> {
				val result = msg.getString("KEY_ACTION")
				if (result != null) {
					if (result == "ACTION_ADD_TAG") {
						fragment.viewModel.addEmptyTags()
					}
					if (result == "ACTION_DELETE_CATEGORY") {
						fragment.viewModel.viewModelScope.launch {
							DeleteCategoryCoroutine(fragment.viewModel)()
						}
					}
				}
			}
			3 -> {
				val result = msg.getString("KEY_ACTION")
				if (result != null) {
					if (result == "ACTION_DONE") {
						f.onDoneClick()
					}
				}
			}
			else -> {
				// Any caseIndex above 3 finishes on a close action in the same way that case 3
				// finishes on done.
				val action1 = msg.getString("KEY_ACTION")
				if (action1 != null) {
					if (action1 == "ACTION_CLOSE") {
						f.onDoneClick()
					}
				}
			}
		}
	}
}
