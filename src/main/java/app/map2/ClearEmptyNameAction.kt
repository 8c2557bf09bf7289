/*
 * Passes name to setStringValue only when the value read once from nameFlow is null or empty, so
 * this action leaves a non-empty name alone.
 */
package app.map2

import app.preferences.SettingsRepository
import kotlinx.coroutines.flow.first

class ClearEmptyNameAction(private val viewModel: MapViewModel, private val name: String) {
    suspend operator fun invoke() {
        val settingsRepository = (viewModel.preferencesHelper as SettingsRepository)
        val currentName = settingsRepository.dataStore.data.nameFlow().first()
        if (currentName.isNullOrEmpty()) {
            settingsRepository.setStringValue(name)
        }
    }
}
