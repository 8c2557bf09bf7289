/*
 * Turns the notification recommend flag off by writing false; this function never sets it true.
 */
package app.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun PreferenceEditor.setShouldShowNotificationRecommend() {
    set(booleanPreferencesKey("SHOULD_SHOW_NOTIFICATION_RECOMMEND"), false)
}
