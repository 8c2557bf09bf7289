package app.preferences

import app.util.AppUtils

suspend fun PreferenceEditor.setGfeCeliacSensitivity(level: String?) {
    val key = AppUtils.createLabel("GFE_CELIAC_SENSITIVITY")
    // A null level removes the key instead of storing an empty string.
    if (level == null) remove(key) else set(key, level)
}
