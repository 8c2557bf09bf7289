/*
 * Stores why the map was opened; a null reason is saved as an empty string.
 */
package app.preferences

import androidx.datastore.preferences.core.stringPreferencesKey

suspend fun PreferenceEditor.setMapOpeningReason(reason: String?) {
    set(stringPreferencesKey("REASON_FOR_MAP_OPENING"), reason.orEmpty())
}
