/*
 * Saves recent categories as a string set, so duplicate names collapse into one entry.
 */
package app.preferences

import androidx.datastore.preferences.core.stringSetPreferencesKey

suspend fun PreferenceEditor.saveRecentCategories(currentList: List<String>) {
    set(stringSetPreferencesKey("RECENT_CATEGORIES"), currentList.toSet())
}
