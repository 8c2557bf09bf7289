/*
 * Stores the given count under NUMBER_OF_SAVED_PLACES and replaces the old count. No bounds check
 * is made, so a negative count is stored as given.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal class SavedPlacesCountWriter(private val count: Int) {

    operator fun invoke(preferences: MutablePreferences) {

        val key = intPreferencesKey("NUMBER_OF_SAVED_PLACES")
        preferences[key] = count

    }

}
