/*
 * Action carrying a settings model; the dialog closes itself whenever it receives one.
 */
package app.ui.paywall

data class SaveAction(val model: WelcomeMessageSettingsModel) {
    override fun toString(): String = "Save(model=$model)"
}
