package app.map

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefreshStateLambda(
    private val viewModel: TagsViewModel,
    private val message: String
) {
    suspend operator fun invoke() {
        // The permission result is read first and later picks between the edit path and the
        // refresh event.
        val locateMe = viewModel.checkPermission()

        if (!viewModel.isFromStepProfile) {
            val selectedTags = withContext(viewModel.defaultDispatcher) {
                viewModel.selectedTagsFilter
            }
            // This is launched and not awaited, so the save event may still be running when
            // loading is cleared below.
            viewModel.viewModelScope.launch {
                SaveMapLambda(viewModel, selectedTags.size)()
            }
        }

        if (locateMe) {
            viewModel.viewModelScope.launch {
                viewModel.editPlaceTags(message)
            }
        } else {
            viewModel.eventChannel.value = RefreshEvent
        }

        // A null state stays null; otherwise only isLoading changes.
        viewModel.state.value = viewModel.state.value?.copy(
            isLoading = false
        )
    }
}
