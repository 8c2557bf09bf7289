/*
 * Decides what follow work runs for a premium map based on its payment state. Paid, unavailable or
 * errored payment posts the latest result in a separate coroutine. Otherwise, only on a forced
 * refresh, it clears an empty name, turns following on, and may request a scroll for a user who
 * has never posted.
 */
package app.map2

import androidx.lifecycle.viewModelScope
import app.billing.PaidState
import app.preferences.SettingsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class FollowStateLambda (
    private val state: MapWithPayment,
    private val viewModel: MapViewModel,
    private val forceRefresh: Boolean
) {
    suspend operator fun invoke() {
        // A non-premium map and a null premium flag both stop here.
        if (state.map.isPremium() != true) return

        val paid = state.paid.isPaid()

        // UNAVAILABLE and ERROR take the paid path, so a billing failure does not block the latest
        // result.
        if (paid || state.paid == PaidState.UNAVAILABLE || state.paid == PaidState.ERROR) {
            viewModel.viewModelScope.launch {
                PostLatestResultJob(viewModel).invoke()
            }

            if (state.map.isFollowing == true && forceRefresh) {
                viewModel.toggleFollowing(true)
            }
            return
        }
        if (!forceRefresh) return

        val mapId = state.map.id
        viewModel.viewModelScope.launch {
            ClearEmptyNameAction(viewModel, mapId).invoke()
        }
        if (state.map.isFollowing == false) {
            viewModel.toggleFollowing(true)
        }
        if (state.map.isFollowing != true) {
            return
        }
        val flow = (viewModel.preferencesHelper as SettingsRepository).dataStore.data
        val userHasPosted = flow.first().hasPosted()
        if (!userHasPosted) {
            // The value is set only while it is null, so an earlier scroll value is not
            // overwritten.
            if (viewModel.scrollEvents.value == null) {
                viewModel.scrollEvents.value = true
            }
        }
    }
}
