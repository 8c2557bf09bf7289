package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import app.util.AppUtils

internal class LastPermissionStateWriter(private val value: String?) {

    operator fun invoke(preferences: MutablePreferences) {

        val key = AppUtils.createLabel(action = "LAST_PERMISSION_STATE")
        // Null is stored as an empty string, because a preference value cannot hold null.
        preferences[key] = value ?: ""

    }

}
