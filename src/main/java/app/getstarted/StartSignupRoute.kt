/*
 * Pairs a screen stack with a screen version for the start-signup route, and toString prints it as
 * StartSignupScreen.
 */
package app.getstarted

import com.steps.app.steps.v3.ui.model.ScreenStack
import app.repository.ScreenVersion

data class StartSignupRoute(val screenStack: ScreenStack, val screenVersion: ScreenVersion) {
    override fun toString(): String = "StartSignupScreen(screenStack=$screenStack, screenVersion=$screenVersion)"
}
