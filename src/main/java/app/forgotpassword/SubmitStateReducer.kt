/*
 * Reduces the screen state for a new email entry. It returns a copy holding the given email and
 * button flag. As a side effect, it launches work in viewModelScope with the current letter, the
 * previous email and the new email.
 */
package app.forgotpassword

import androidx.lifecycle.viewModelScope
import app.analytics2.ForgotPasswordEmailTypeEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubmitStateReducer(private val viewModel: LoginViewModel, private val currentLetter: String, private val email: String, private val enabled: Boolean): (ForgotPasswordState) -> ForgotPasswordState {
    override fun invoke(currentState: ForgotPasswordState): ForgotPasswordState {
        // Captured before the copy, so the launched coroutine sees the email from before this
        // update.
        val previousEmail = currentState.email
        val loginViewModel = viewModel
        // Tracks the typed email in the background, off the state update.
        loginViewModel.viewModelScope.launch {
            withContext(loginViewModel.loginEvents.defaultDispatcher) {
                ForgotPasswordEmailTypeEvent(currentLetter, previousEmail, email, loginViewModel.loginEvents)
            }
        }
        // showLoading carries over unchanged from the current state.
        return currentState.copy(email = email, isButtonEnabled = enabled)
    }
}
