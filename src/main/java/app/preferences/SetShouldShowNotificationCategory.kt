package app.preferences

import app.util.AppUtils

/**
 * Always writes false; nothing here can set it back to true.
 */
suspend fun PreferenceEditor.setShouldShowNotificationCategory() {
    set(AppUtils.createKey("SHOULD_SHOW_NOTIFICATION_CATEGORY"), false)
}
