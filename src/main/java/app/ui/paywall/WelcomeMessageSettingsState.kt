/*
 * UI state for the welcome settings dialog: the edited message and flag, map name, loaded
 * settings, length counter and save button enablement. handleState fills the form from settings
 * only while message is null.
 */
package app.ui.paywall

data class WelcomeMessageSettingsState(
    val message: String?,
    val sendAutomatically: Boolean?,
    val mapName: String?,
    val settings: WelcomeMessageSettingsModel?,
    val textLength: Int,
    val buttonEnabled: Boolean,
) {
    override fun toString(): String =
        "State(message=$message, sendAutomatically=$sendAutomatically, mapName=$mapName, settings=$settings" +
            ", textLength=$textLength, buttonEnabled=$buttonEnabled)"
}
