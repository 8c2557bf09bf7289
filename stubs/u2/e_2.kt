package u2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Stands for DataStore's Preferences.Key under its shortened name. A key is known by its name
 * alone (equality and hash use the name), so a key of any value type is made through a named
 * key factory (preferencesKey).
 */
typealias e_2<T> = Preferences.Key<T>

@Suppress("UNCHECKED_CAST")
fun <T> preferencesKey(name: String): e_2<T> = stringPreferencesKey(name) as e_2<T>
