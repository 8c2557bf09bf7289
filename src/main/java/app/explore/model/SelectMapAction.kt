/*
 * Opens a chosen map: it applies its default search and marks owned maps as followed. It restarts
 * pin loading in the view model's scope, posts an OpenMap event and logs the tap with the user's
 * role.
 */
package app.explore.model

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.launch

internal class SelectMapAction(
    private val viewModel: PinViewModel,
    private val page: Int,
    private val map: StMap,
    private val statusKind: String
) {
    suspend fun run() {
        // setting a standard search params for map
        val mapSearch = map.toSearch()
        viewModel.searchRepository.updateSearch(mapSearch, true, null)

        if (statusKind == "OWNED") {
            map.isFollowing = true
        }
        // Cancelling the previous job first keeps only the latest map's pins loading.
        viewModel.categoryJob?.cancel()
        viewModel.categoryJob = viewModel.viewModelScope.launch {
            viewModel.fetchMapPinCoroutine(step = map)
        }

        viewModel.eventChannel.postValue(OpenMap(map))
        // OWNED logs as "creator", FOLLOWED as "follower", anything else as "non follower".
        val status = if (statusKind == "OWNED") {
            "creator"
        } else {
            if (statusKind == "FOLLOWED") {
                "follower"
            } else {
                "non follower"
            }
        }

        viewModel.exploreMapTracker.trackMapTappedEvent(page, map.id, status)
    }
}
