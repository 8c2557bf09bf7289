/*
 * Turns the menu and safety flag off by writing false to it.
 */
package app.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun PreferenceEditor.setMenuAndSafetyFlag() {
    set(booleanPreferencesKey("MENU_AND_SAFETY"), false)
}
