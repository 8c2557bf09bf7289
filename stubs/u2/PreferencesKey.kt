package u2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Stands for DataStore's Preferences.Key constructor, which is internal to the library. A key is
 * known by its name alone (equality and hash use the name), so a key of any value type is made
 * through a named key factory.
 */
@Suppress("UNCHECKED_CAST")
fun <T> preferencesKey(name: String): Preferences.Key<T> = stringPreferencesKey(name) as Preferences.Key<T>
