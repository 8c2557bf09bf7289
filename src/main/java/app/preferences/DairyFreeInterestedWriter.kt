package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.util.AppUtils

/**
 * Stores the given flag under DAIRY_FREE_INTERESTED_CLICKED and replaces any earlier value.
 */
internal class DairyFreeInterestedWriter(private val value: Boolean) {

    operator fun invoke(preferences: MutablePreferences) {

        val key = AppUtils.createKey(action = "DAIRY_FREE_INTERESTED_CLICKED")
        preferences[key] = value

    }

}
