/*
 * Maps a caseIndex to one state change, casting the untyped input to the type that case expects.
 * Every case except 24 returns a modified copy, so the input object itself is left as it was. Most
 * cases set a loading or button-enabled flag, or toggle a password field's visibility. An input of
 * the wrong type throws ClassCastException, and any index above 28 falls to the else branch, which
 * expects a CategoriesState.
 */
package app.getstarted

import app.forgotpassword.ForgotPasswordState
import app.forgotpassword.ResetState
import app.loading.LoadingState
import app.login.LoginState
import app.login.LoginUiState
import app.map.style.CategoriesState
import app.notifications.NotificationsState
import auth.signup.LoginFormState
import auth.signup.LoginScreenState
import com.steps.app.steps.v3.ui.model.notification.NotificationContentText

/**
 * Updates a screen state. caseIndex selects the update.
 */
class StateUpdater(val caseIndex: Int) : (Any) -> Any? {
    /**
     * Cases 0 and 1 only change the nested button state, so SignupState's page and textId carry
     * over. Cases 2 and 3 also clear any error along with the loading flag.
     */
    override fun invoke(state: Any): Any? = when (caseIndex) {
        0 -> { val signupState = state as SignupState; signupState.copy(buttonState = signupState.buttonState.copy(showLoading = false)) }
        1 -> { val signupState = state as SignupState; signupState.copy(buttonState = signupState.buttonState.copy(showLoading = true)) }
        2 -> (state as LoginState).copy(showLoading = true, error = null)
        3 -> (state as LoginState).copy(showLoading = false, error = null)
        // Toggle cases read the current visibility, so applying the same case twice restores the
        // start: false becomes true, then false again.
        4 -> { val loginState = state as LoginUiState; loginState.copy(passwordFieldState = loginState.passwordFieldState.copy(isPasswordVisible = !loginState.passwordFieldState.isPasswordVisible)) }
        5 -> (state as LoginUiState).copy(showLoading = true, error = null)
        6 -> (state as ForgotPasswordState).copy(isButtonEnabled = true)
        7 -> (state as ForgotPasswordState).copy(isButtonEnabled = false)
        // Cases 7 and 8 give the same result, as do 12 and 13, and 17, 18 and 21.
        8 -> (state as ForgotPasswordState).copy(isButtonEnabled = false)
        // Cases 9 and 10 toggle the first and repeated password fields on their own, so each field
        // keeps its own visibility.
        9 -> { val resetState = state as ResetState; resetState.copy(passwordState = resetState.passwordState.copy(isPasswordVisible = !resetState.passwordState.isPasswordVisible)) }
        10 -> { val resetState = state as ResetState; resetState.copy(repeatPasswordState = resetState.repeatPasswordState.copy(isPasswordVisible = !resetState.repeatPasswordState.isPasswordVisible)) }
        11 -> (state as ResetState).copy(showLoading = true)
        12 -> (state as ResetState).copy(showLoading = false)
        13 -> (state as ResetState).copy(showLoading = false)
        14 -> (state as LoadingState).copy(showLoading = true)
        15 -> (state as LoadingState).copy(showLoading = false)
        16 -> (state as LoginScreenState).copy(isButtonEnabled = true)
        17 -> (state as LoginScreenState).copy(isButtonEnabled = false)
        18 -> (state as LoginScreenState).copy(isButtonEnabled = false)
        19 -> { val loginState = state as LoginScreenState; loginState.copy(passwordFieldState = loginState.passwordFieldState.copy(isPasswordVisible = !loginState.passwordFieldState.isPasswordVisible)) }
        // Clears error and enables the button in one copy, and every other field keeps its value.
        20 -> (state as LoginScreenState).copy(error = null, isButtonEnabled = true)
        21 -> (state as LoginScreenState).copy(isButtonEnabled = false)
        22 -> (state as LoginFormState).copy(showLoading = true)
        23 -> (state as LoginFormState).copy(showLoading = false)
        // Returns the text field itself rather than a state copy, so callers of this case get a
        // different kind of value.
        24 -> (state as NotificationContentText).text
        25 -> (state as NotificationsState).copy(showLoading = true)
        26 -> (state as NotificationsState).copy(showLoading = false)
        // Case 28 below only disables the button, and the else branch swaps the main loading flag
        // for the button's loading flag.
        27 -> (state as CategoriesState).copy(isButtonEnabled = true)
        28 -> (state as CategoriesState).copy(isButtonEnabled = false)
        else -> (state as CategoriesState).copy(showLoading = false, showButtonLoading = true)
    }
}
