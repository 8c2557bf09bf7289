package app.preferences

import app.util.AppUtils

/**
 * Always writes false; nothing here can set this flag back to true.
 */
suspend fun PreferenceEditor.setMenuAndSafetyFlag() {
    set(AppUtils.createKey("MENU_AND_SAFETY"), false)
}
