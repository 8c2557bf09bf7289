/*
 * UI event carrying a ScreenStack and SignUpData, which may be null; printed as
 * OpenCategoryScreen.
 */
package app.forgotpassword

import com.steps.app.steps.v3.ui.model.ScreenStack
import onboarding.SignUpData

data class OpenCategoryEvent(val screenStack: ScreenStack, val signUpData: SignUpData?): UiEvent {
    override fun toString() = "OpenCategoryScreen(screenStack=$screenStack, signUpData=$signUpData)"
}
