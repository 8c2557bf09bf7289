package app.preferences

import app.util.AppUtils

/**
 * Writes the version unchanged and replaces any previously stored number.
 */
suspend fun PreferenceEditor.setReferrerVersion(version: Int) {
    set(AppUtils.createId("KEY_REFERRER_VERSION"), version)
}
