/*
 * Only when the tooltip check passes, this counts a saved place, refreshes explore content and map
 * settings, then starts a retry check.
 */
package app.explore.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class PinRefreshCoroutine(
    private val viewModel: PinViewModel
) {
    suspend fun invoke() {
        if (viewModel.preferencesHelper.shouldShowTooltip()) {
            viewModel.preferencesHelper.incrementSavedPlaces()
            viewModel.refreshExplore()
            viewModel.loadMapSettings()

            // The retry check is launched, not awaited, so invoke returns without waiting for it.
            viewModel.viewModelScope.launch {
                RetryCheckJob(viewModel).invoke()
            }
        }
    }
}
