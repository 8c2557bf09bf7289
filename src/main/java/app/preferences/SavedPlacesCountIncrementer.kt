/*
 * An edit action that stores postIncrement + 1 under the given key; the caller passes the count it
 * read beforehand, so 4 stores 5.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class SavedPlacesCountIncrementer(
    private val key: Preferences.Key<Int>,
    private val postIncrement: Int,
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = postIncrement + 1
    }

}
