/*
 * A screen action and navigation event that opens forgot-password, with signup data that may be
 * null.
 */
package app.login

import com.steps.app.steps.v3.ui.model.ScreenStack
import onboarding.SignUpData

public data class OpenForgotPasswordScreen(public val screenStack: ScreenStack, public val signUpData: SignUpData?) : ScreenAction, NavigationEvent {
}
