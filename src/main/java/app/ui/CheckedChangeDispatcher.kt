/*
 * One checked-change listener shared by three screens, where kind selects the target and how it is
 * cast. Kinds 1 and 2 ignore the new checked state and only trigger the dialog's own update. Other
 * kinds store the state on the welcome view model and push a state update.
 */
package app.ui

import android.widget.CompoundButton
import app.map.welcome.EditMapWelcomeFragment
import app.map.welcome.EditMapWelcomeViewModel
import app.settings.RemoveAccountDialog
import app.state.StateUpdate
import app.ui.paywall.WelcomeMessageSettingsDialog

class CheckedChangeDispatcher(
    private val target: Any,
    private val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            1 -> (target as RemoveAccountDialog).updateDeleteButton()

            2 -> (target as WelcomeMessageSettingsDialog).submitMessage()

            else -> {
                // Every kind other than 1 and 2 lands here, so target must be an
                // EditMapWelcomeFragment.
                val viewModel: EditMapWelcomeViewModel =
                    (target as EditMapWelcomeFragment).viewModelLazy.value
                // Set before updateState so the field already holds the new value when the update
                // runs.
                viewModel.checked = isChecked
                viewModel.updateState(StateUpdate(viewModel, isChecked, 3))
            }
        }
    }
}
