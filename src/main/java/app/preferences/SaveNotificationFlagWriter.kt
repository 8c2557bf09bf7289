package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.util.AppUtils

/**
 * Always writes false, so the save notification stays off once this runs.
 */
internal class SaveNotificationFlagWriter {

    private val value: Boolean = false

    operator fun invoke(preferences: MutablePreferences) {

        val key = AppUtils.createKey(action = "SHOULD_SHOW_NOTIFICATION_SAVE")
        preferences[key] = value

    }

}
