/*
 * Rebuilds the home buttons state from the view model's location and search flags, then publishes
 * it on the main dispatcher. It does so only when the new state differs from the one currently
 * held in filterLiveData.
 */
package app.explore.model

import kotlinx.coroutines.withContext

class UiStateSync(
    private val viewModel: MapViewModel
) {

    suspend fun sync() {
        viewModel.run {
            val currentState =
                filterLiveData.value

            val newState =
                HomeButtonsState(
                    isLocationReady =
                    isLocationReady,

                    isSearchAvailable =
                    !isSearchUnavailable
                )

            // Nothing to publish when the buttons state has not changed
            if (currentState == newState) return

            // Only the publishing switches to mainDispatcher; the comparison runs on the caller's
            // context.
            withContext(
                context = mainDispatcher
            ) {
                PublishButtonsStateEffect(
                    viewModel = this@run,
                    state = newState
                ).publish()
            }
        }
    }
}
