/*
 * Finishes a tag edit: outside the step profile it counts the selected tags and launches the
 * submit event, then either launches the place-tag update or posts a refresh event, and clears the
 * loading flag.
 */
package app.map

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefreshStateLambda(
    private val viewModel: TagsViewModel,
    private val message: String
) {
    suspend operator fun invoke() {
        // Read before anything else, this chooses between updating place tags and a plain refresh.
        val locateMe = viewModel.hasTagChanges()

        if (!viewModel.isFromStepProfile) {
            val selectedTags = withContext(viewModel.defaultDispatcher, SelectedTagsFilter(viewModel, null) as suspend CoroutineScope.() -> List<JourneyTag>)
            viewModel.viewModelScope.launch {
                SaveMapLambda(viewModel, selectedTags.size)()
            }
        }

        if (locateMe) {
            viewModel.viewModelScope.launch {
                editPlaceTagsCoroutine(viewModel, message)
            }
        } else {
            viewModel.eventChannel.value = RefreshEvent
        }

        viewModel.state.value = viewModel.state.value?.copy(
            isLoading = false
        )
    }
}
