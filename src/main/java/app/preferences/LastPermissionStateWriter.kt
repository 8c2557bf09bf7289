/*
 * Stores the given permission state string under LAST_PERMISSION_STATE.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal class LastPermissionStateWriter(private val value: String?) {

    operator fun invoke(preferences: MutablePreferences) {

        val key = stringPreferencesKey("LAST_PERMISSION_STATE")
        // A null state is stored as an empty string, so readers cannot tell null apart from an
        // explicitly empty state.
        preferences[key] = value ?: ""

    }

}
