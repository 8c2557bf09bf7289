package app.login

import com.steps.app.steps.v3.ui.model.ScreenStack

/**
 * Navigation event to home carrying the screen stack.
 */
data class OpenHomeScreen(val screenStack: ScreenStack) : NavigationEvent
