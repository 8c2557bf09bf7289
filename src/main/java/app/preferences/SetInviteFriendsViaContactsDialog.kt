/*
 * Turns the invite-friends-via-contacts dialog flag off by writing false; nothing here sets it
 * true.
 */
package app.preferences

import androidx.datastore.preferences.core.booleanPreferencesKey

suspend fun PreferenceEditor.setInviteFriendsViaContactsDialog() {
    set(booleanPreferencesKey("INVITE_FRIENDS_VIA_CONTACTS_DIALOG"), false)
}
