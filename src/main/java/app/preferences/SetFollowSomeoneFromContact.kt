/*
 * Marks following someone from contacts as done by writing true.
 */
package app.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun PreferenceEditor.setFollowSomeoneFromContact() {
    set(booleanPreferencesKey("FOLLOW_SOMEONE_FROM_CONTACT"), true)
}
