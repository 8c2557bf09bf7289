package app.preferences

import app.util.AppUtils

/**
 * Always writes false; nothing here can set it back to true.
 */
suspend fun PreferenceEditor.setShouldShowNotificationRecommend() {
    set(AppUtils.createKey("SHOULD_SHOW_NOTIFICATION_RECOMMEND"), false)
}
