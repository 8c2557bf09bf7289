package app.preferences

import app.util.AppUtils

/**
 * Only ever writes true; this function never clears the flag.
 */
suspend fun PreferenceEditor.setFollowSomeoneFromContact() {
    set(AppUtils.createKey("FOLLOW_SOMEONE_FROM_CONTACT"), true)
}
