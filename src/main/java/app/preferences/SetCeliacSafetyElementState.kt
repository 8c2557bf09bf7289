package app.preferences

import app.util.AppUtils

/**
 * Stores the closed argument exactly as given and overwrites the previous state.
 */
suspend fun PreferenceEditor.setCeliacSafetyElementState(closed: Boolean) {
    set(AppUtils.createKey("CELIAC_SAFETY_ELEMENT_STATE"), closed)
}
