/*
 * Clears the SHOULD_SHOW_NOTIFICATION_SAVE flag. The value is fixed at false, so
 * PreferenceFlowMapper case 3 then emits false instead of true.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class SaveNotificationFlagWriter {

    private val value: Boolean = false

    operator fun invoke(preferences: MutablePreferences) {

        val key = booleanPreferencesKey("SHOULD_SHOW_NOTIFICATION_SAVE")
        preferences[key] = value

    }

}
