package app.preferences

import app.util.AppUtils

/**
 * Only ever writes true; this function never clears the flag.
 */
suspend fun PreferenceEditor.setBackgroundLocationDenied() {
    set(AppUtils.createKey("IS_BACKGROUND_LOCATION_DENIED_BY_USER"), true)
}
