/*
 * Click handler for the dialog's two buttons, chosen by kind. Kind 0 sends the form's current text
 * and checkbox to saveSettings. Any other kind reads the map name and settings from state,
 * launches the cancel event in viewModelScope, then dismisses the dialog.
 */
package app.ui.paywall

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class WelcomeButtonAction(
    private val owner: WelcomeMessageSettingsDialog,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val x = owner
                x.viewModel.saveSettings(
                    x.binding!!.etWelcomeMessage.text.toString(),
                    x.binding!!.box.isChecked,
                )
            }

            else -> {
                val x = owner
                val p = x.viewModel
                val c = p.currentState.mapName
                val settings = p.currentState.settings
                // State is read before launching, so the event gets the values from the moment of
                // the click.
                p.viewModelScope.launch { saveMessageContinuation(p, settings, c) }
                x.dismiss()
            }
        }
    }
}
