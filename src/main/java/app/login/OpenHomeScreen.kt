package app.login

import com.steps.app.steps.v3.ui.model.ScreenStack

/**
 * Carries only the screen stack; no signup data goes along. The same event is sent as a screen
 * action and handled as a navigation event to home.
 */
public data class OpenHomeScreen(public val screenStack: ScreenStack) : ScreenAction, NavigationEvent {
}
