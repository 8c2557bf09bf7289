/*
 * Stores whether the celiac safety element is closed, overwriting the previous value.
 */
package app.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun PreferenceEditor.setCeliacSafetyElementState(closed: Boolean) {
    set(booleanPreferencesKey("CELIAC_SAFETY_ELEMENT_STATE"), closed)
}
