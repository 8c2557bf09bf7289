/*
 * Writes the given boolean to the sensitivity screen key, replacing any earlier value.
 */
package app.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun PreferenceEditor.setGfeSensitivityScreen(value: Boolean) {
    set(booleanPreferencesKey("GFE_SENSITIVITY_SCREEN"), value)
}
