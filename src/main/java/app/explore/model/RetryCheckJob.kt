/*
 * Shows save confetti when the tooltip preference allows it, choosing the variant from the viewed
 * slider count.
 */
package app.explore.model

import app.preferences.SettingsRepository

class RetryCheckJob(private val viewModel: MapViewModel) {

    suspend fun invoke() {
        val prefs = viewModel.preferencesHelper as SettingsRepository
        val shouldShow = prefs.shouldShowTooltip()
        val count = prefs.getViewedSliderCount() ?: 0
        if (!shouldShow) return
        // A count of exactly 5 also resets the saved-places count to -1, a missing count acts as
        // 0, and above 5 nothing is sent.
        when {
            count == 5 -> {
                prefs.saveSavedPlacesCount(-1)
                viewModel.eventChannel.value = ShowConfettiForSaveFeature(true)
            }
            count < 5 -> {
                viewModel.eventChannel.value = ShowConfettiForSaveFeature(false)
            }
        }
    }
}
