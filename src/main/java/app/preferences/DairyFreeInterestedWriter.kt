/*
 * Writes the Boolean given at construction under DAIRY_FREE_INTERESTED_CLICKED, replacing any
 * earlier value.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class DairyFreeInterestedWriter(private val value: Boolean) {

    operator fun invoke(preferences: MutablePreferences) {

        val key = booleanPreferencesKey("DAIRY_FREE_INTERESTED_CLICKED")
        preferences[key] = value

    }

}
