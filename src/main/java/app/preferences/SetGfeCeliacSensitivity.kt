/*
 * Stores the celiac sensitivity level as a string; passing null deletes the key instead, leaving
 * it unset.
 */
package app.preferences

import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun PreferenceEditor.setGfeCeliacSensitivity(level: String?) {
    val key = stringPreferencesKey("GFE_CELIAC_SENSITIVITY")
    if (level == null) remove(key) else set(key, level)
}
