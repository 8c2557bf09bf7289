/*
 * Reads the stored rating state once. When the map is a GfMap, its payment is paid and the state
 * says to show on home, it posts ShowGfRateDialog with the mobile_gfe_rating_popups flag, then
 * updates and saves the rating state.
 */
package app.map2

import app.preferences.SettingsRepository
import kotlinx.coroutines.flow.first

class ShowRatingPopupAction(
    private val viewModel: MapViewModel,
    private val mapState: MapWithPayment
) {
    suspend operator fun invoke() {
        val settingsRepository = (viewModel.preferencesHelper as SettingsRepository)
        val ratingState = settingsRepository.dataStore.data.ratingStateFlow().first()

        // Check additional conditions for showing the popup
        val canShowPopups = mapState.map.isGfMap() &&
                mapState.paid.isPaid() &&
                ratingState.shouldShowOnHome()

        if (canShowPopups) {
            val isGfRatingEnabled = viewModel.featureFlagsRepository.isFeatureEnabled("mobile_gfe_rating_popups")
            viewModel.navigationEvents.value = ShowGfRateDialog(isGfRatingEnabled)

            // The state is changed and saved only in this branch, after the dialog is posted;
            // saving makes later reads of ratingStateFlow see the change.
            ratingState.updateSessionFromLastSeenPopup()
            settingsRepository.saveRatingState(ratingState)
        }
    }
}
