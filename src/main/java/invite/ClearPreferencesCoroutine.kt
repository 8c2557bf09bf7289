package invite

import androidx.datastore.preferences.core.edit
import app.preferences.SettingsRepository

class ClearPreferencesCoroutine(
    private val viewModel: InviteFriendsViewModel
) {
    /**
     * Clears every stored preference; the cast throws unless preferencesHelper is a
     * SettingsRepository.
     */
    suspend operator fun invoke() {
        (viewModel.preferencesHelper as SettingsRepository).apply {
            dataStore.edit { preferences -> preferences.clear() }
        }
    }
}
