package app.login

import com.steps.app.steps.v3.ui.model.ScreenStack

/**
 * Carries only the screen stack; no signup data goes along.
 */
public data class OpenHomeScreen(public val screenStack: ScreenStack) : ScreenAction {
}
