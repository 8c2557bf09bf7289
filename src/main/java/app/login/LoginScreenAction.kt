package app.login

import android.content.Intent
import androidx.fragment.app.Fragment
import com.steps.app.steps.v3.ui.model.ScreenStack
import com.steps.app.steps.v3.ui.scenes.main.MainActivity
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

/** [OpenHomeScreen] as the login screens carry it out: the task is replaced by the home map, given the stack. */
internal fun Fragment.openHomeScreen(screenStack: ScreenStack) {
    activity?.finishAffinity()
    startActivity(Intent(requireContext(), MainActivity::class.java).putExtra("OBJECT", screenStack))
}
