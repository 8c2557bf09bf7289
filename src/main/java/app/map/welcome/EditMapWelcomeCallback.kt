/*
 * Runs one of three fragment actions chosen by callbackIndex, as a no-argument function given to
 * listeners and runWithBinding. The save branch compares the view model's current fields with the
 * loaded values kept in state. It records analytics for what changed, then sends a SaveSettings
 * action that the fragment turns into a result.
 */
package app.map.welcome

import androidx.lifecycle.viewModelScope
import app.ui.util.hideKeyboard
import kotlinx.coroutines.launch

// 0 hides the keyboard, 1 navigates back, any other index saves the changed welcome settings.
class EditMapWelcomeCallback(
    val fragment: EditMapWelcomeFragment,
    val callbackIndex: Int,
) : Function0<Unit> {
    override fun invoke() {
        val fragment = fragment
        when (callbackIndex) {
            0 -> {
                val view = fragment.binding!!.etWelcomeMessage
                view.hideKeyboard()
            }

            1 -> {
                fragment.closeFragment()
            }

            else -> {
                val viewModel = fragment.viewModelDelegate.value
                val message = (viewModel.stateFlow.value as EditMapWelcomeViewModel.State).mapWelcomeMessage
                val sendAutomatically = (viewModel.stateFlow.value as EditMapWelcomeViewModel.State).mapWelcomeSendAutomatically
                // With nothing changed, the click does nothing and the screen stays open.
                if (message != viewModel.welcomeMessage || sendAutomatically != viewModel.sendAutomatically) {
                    // Only changed values are passed on, and null marks an unchanged one: loaded
                    // "Hi" and typed "Hello" give "Hello", and an untouched checkbox gives null.
                    val messageToSave = if (message != viewModel.welcomeMessage) viewModel.welcomeMessage else null
                    val sendAutoToSave = if (sendAutomatically != viewModel.sendAutomatically) viewModel.sendAutomatically else null
                    val map = viewModel.map
                    if (map != null) {
                        viewModel.viewModelScope.launch { saveWelcomeSettings(map, messageToSave, viewModel, sendAutoToSave) }
                    }
                    val message = viewModel.welcomeMessage
                    if (message != null) {
                        // Sent without waiting for the launched job, and skipped when
                        // welcomeMessage is null.
                        viewModel.sendAction(SaveSettings(message, viewModel.sendAutomatically ?: false))
                    }
                }
                return
            }
        }
    }
}
