/*
 * Runs the UI state sync on the view model's default dispatcher and suspends the caller until it
 * finishes.
 */
package app.explore.model

import kotlinx.coroutines.withContext

class SyncJob(private val viewModel: PinViewModel)  {

    suspend fun run() {
        withContext(viewModel.defaultDispatcher) {
            UiStateSync(viewModel).sync()
        }
    }
}
