/*
 * Stores the given string set under the caller-supplied key, replacing any set already stored
 * there.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class PreferenceSetWriter(private val key: Preferences.Key<Set<String>>, private val values: Set<String>) {

    operator fun invoke(preferences: MutablePreferences) {

        preferences[key] = values

    }

}
