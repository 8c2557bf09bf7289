/*
 * Raises SESSIONS_COUNT by one, using the current count read from the repository's data flow.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.repository.IndexedFlow
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first

internal class SessionsCountIncrementer(private val store: SettingsRepository) {

    suspend operator fun invoke(preferences: MutablePreferences) {

        val key = intPreferencesKey("SESSIONS_COUNT")
        // The count comes from the first emission of IndexedFlow(store.dataStore.data, 25), not
        // from the preferences passed in. A non-Number emission throws. A count at Int.MAX_VALUE
        // wraps to Int.MIN_VALUE.
        val value = (IndexedFlow(store.dataStore.data, 25).first() as Number).toInt() + 1
        preferences[key] = value

    }

}
