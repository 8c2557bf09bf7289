/*
 * Records that the user denied background location; this function only ever writes true.
 */
package app.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun PreferenceEditor.setBackgroundLocationDenied() {
    set(booleanPreferencesKey("IS_BACKGROUND_LOCATION_DENIED_BY_USER"), true)
}
