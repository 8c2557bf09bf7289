package app.state

import app.map.welcome.EditMapWelcomeViewModel

/**
 * The map welcome editor's auto-send checkbox update (kind 3): save is enabled while the ticked
 * value or the typed message differs from the saved state.
 */
class StateUpdate(
    private val viewModel: EditMapWelcomeViewModel,
    private val checked: Boolean,
    private val kind: Int,
) : (EditMapWelcomeViewModel.State) -> EditMapWelcomeViewModel.State {
    override fun invoke(state: EditMapWelcomeViewModel.State) = state.copy(
        saveEnabled = state.mapWelcomeSendAutomatically != checked || state.mapWelcomeMessage != viewModel.welcomeMessage
    )
}
