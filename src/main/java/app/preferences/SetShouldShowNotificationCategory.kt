/*
 * Turns the notification category flag off by writing false; this function never sets it true.
 */
package app.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun PreferenceEditor.setShouldShowNotificationCategory() {
    set(booleanPreferencesKey("SHOULD_SHOW_NOTIFICATION_CATEGORY"), false)
}
