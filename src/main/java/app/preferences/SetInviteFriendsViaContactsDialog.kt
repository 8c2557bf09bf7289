package app.preferences

import app.util.AppUtils

/**
 * Always writes false; no true value is written here.
 */
suspend fun PreferenceEditor.setInviteFriendsViaContactsDialog() {
    set(AppUtils.createKey("INVITE_FRIENDS_VIA_CONTACTS_DIALOG"), false)
}
