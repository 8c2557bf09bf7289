package reducers

import app.ui.paywall.WelcomeMessageSettingsState

/**
 * Kind 6: the welcome message settings form's text and box, with its length and whether save is
 * allowed (the text is not empty and differs from the saved settings).
 */
class StateReducer(
    private val kind: Int,
    private val owner: Any,
    private val message: String,
    private val sendAutomatically: Boolean,
) : (WelcomeMessageSettingsState) -> WelcomeMessageSettingsState {
    override fun invoke(state: WelcomeMessageSettingsState): WelcomeMessageSettingsState {
        val saved = state.settings
        return state.copy(
            message = message,
            sendAutomatically = sendAutomatically,
            textLength = message.length,
            buttonEnabled = message.isNotBlank() &&
                (saved?.message != message || saved.sendAutomatically != sendAutomatically),
        )
    }
}
