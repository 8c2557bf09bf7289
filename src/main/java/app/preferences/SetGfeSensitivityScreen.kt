package app.preferences

import app.util.AppUtils

/**
 * Stores the given value unchanged and overwrites any previous one.
 */
suspend fun PreferenceEditor.setGfeSensitivityScreen(value: Boolean) {
    set(AppUtils.createKey("GFE_SENSITIVITY_SCREEN"), value)
}
