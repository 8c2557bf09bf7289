/*
 * Login navigation event. Its toString prints the name OpenLogin, while equality still compares
 * both fields.
 */
package onboarding

import com.steps.app.steps.v3.ui.model.ScreenStack

data class OpenLogin2(
    @JvmField
    val screenStack: ScreenStack,
    @JvmField
    val signUpData: SignUpData?,
) : OnboardingNavigationEvent() {
    override fun toString(): String = "OpenLogin(screenStack=$screenStack, signUpData=$signUpData)"
}
