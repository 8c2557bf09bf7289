/*
 * After an 800 ms pause, shows the follow tooltip with count only if the stored viewed count is at
 * least 2 and shownOnMapFlow reports false; each setting is read once with first().
 */
package app.map2

import app.preferences.SettingsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class DelayedPremiumCheckAction(
    private val viewModel: MapViewModel,
    private val count: Int
) {
    suspend operator fun invoke() {
        delay(800L)

        val settingsRepository = (viewModel.preferencesHelper as SettingsRepository)
        val viewedCount = settingsRepository.dataStore.data.viewedCountFlow().first()

        // For example, a viewed count of 1 returns here before shownOnMap is read.
        if (viewedCount < 2) return

        val shownOnMap = settingsRepository.dataStore.data.shownOnMapFlow().first()
        if (!shownOnMap) {
            viewModel.navigationEvents.value = ShowFollowTooltip(count)
        }
    }

}
