/*
 * Stores the referrer version as an int, overwriting any previously saved version.
 */
package app.preferences

import androidx.datastore.preferences.core.intPreferencesKey

suspend fun PreferenceEditor.setReferrerVersion(version: Int) {
    set(intPreferencesKey("KEY_REFERRER_VERSION"), version)
}
