/*
 * Navigation event carrying the screen stack and optional sign-up data.
 */
package app.login

import com.steps.app.steps.v3.ui.model.ScreenStack
import onboarding.SignUpData

data class OpenEmailLogin(
    val screenStack: ScreenStack,
    val signUpData: SignUpData?
) : NavigationEvent
