package invite

import androidx.datastore.preferences.core.edit
import app.preferences.SettingsRepository
import app.preferences.setInviteFriendsViaContactsDialog

class ClearPreferencesCoroutine(
    private val viewModel: InviteFriendsViewModel
) {
    /**
     * Turns off the invite-via-contacts dialog flag, leaving every other preference; the cast
     * throws unless preferencesHelper is a SettingsRepository.
     */
    suspend operator fun invoke() {
        (viewModel.preferencesHelper as SettingsRepository).apply {
            dataStore.edit { preferences -> preferences.setInviteFriendsViaContactsDialog() }
        }
    }
}
