/*
 * Navigation effect requesting the home screen with the given stack.
 */
package app.onboarding

import com.steps.app.steps.v3.ui.model.ScreenStack

data class OpenHomeScreen(val screenStack: ScreenStack) : NavigationEffect
