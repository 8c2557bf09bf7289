/*
 * Publishes the pending item to the sheet, runs the explore reset on the default dispatcher, and
 * only after it completes refreshes explore.
 */
package app.explore.model

import kotlinx.coroutines.withContext

class ClearAndRefreshJob(
    private val viewModel: MapViewModel,
    private val pendingItem: MapEventTracker,
) {

    suspend fun invoke() {
        viewModel.sheetLiveData.value = pendingItem
        withContext(viewModel.defaultDispatcher) {
            ResetExploreJob(viewModel).invoke()
        }
        viewModel.refreshExplore()
    }
}
