package app.login

import com.steps.app.steps.v3.ui.model.ScreenStack
import onboarding.SignUpData

/** What the login screen asks its fragment to do (sent by LoginViewModel.handleEvent). */
sealed interface LoginScreenAction : ScreenAction {
    data object CloseUp : LoginScreenAction
    data class OpenAuthOptionsScreen(val screenStack: ScreenStack, val signUpData: SignUpData?) : LoginScreenAction
    data object OpenSignUpScreen : LoginScreenAction
    data object OpenContactSupport : LoginScreenAction
    data object OpenTermsStep : LoginScreenAction
    data object OpenPrivacyStep : LoginScreenAction
    data class GoBack(val screenStack: ScreenStack, val signUpData: SignUpData?) : LoginScreenAction
}
