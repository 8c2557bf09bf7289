/*
 * Runs a password reset request for the email it is given. It first updates the view model's state
 * through a numbered StateUpdater. It then calls the reset endpoint through the repository's
 * callSafely on the repository's IO dispatcher, and branches on the result. A GenericError updates
 * state and emits an ErrorEvent. Success updates state, emits a ForgotPasswordSuccessEvent and
 * launches reset tracking separately.
 */
package app.forgotpassword

import app.analytics2.ResetPasswordFinishTracking
import app.getstarted.StateUpdater
import com.steps.app.steps.v3.data.model.request.ForgetPasswordModel
import com.steps.app.steps.v3.domain.model.ResultWrapper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForgotPasswordJob(private val viewModel: LoginViewModel, private val email: String): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loginViewModel = viewModel
        // The cast requires the updater to return a ForgotPasswordState; any other type throws
        // ClassCastException.
        loginViewModel.updateState { StateUpdater(6).invoke(this) as ForgotPasswordState }
        // The request uses the email passed to the constructor, not the email in the current
        // state.
        val rawModel = ForgetPasswordModel(email)
        val responseFlow = loginViewModel.authRepository.apiCaller.callSafely(loginViewModel.authRepository.ioDispatcher) {
            loginViewModel.authRepository.getService().requestPasswordReset(rawModel)
        }
        when (val response = responseFlow){
            is ResultWrapper.GenericError -> {
                loginViewModel.updateState { StateUpdater(7).invoke(this) as ForgotPasswordState }
                loginViewModel.sendAction(ErrorEvent(response.error))
            }
            is ResultWrapper.Success<*> -> {
                loginViewModel.updateState { StateUpdater(8).invoke(this) as ForgotPasswordState }
                loginViewModel.sendAction(ForgotPasswordSuccessEvent(email))
                // Tracking runs on its own, without holding up this job.
                loginViewModel.viewModelScope.launch {
                    // Tracking runs in viewModelScope rather than the passed scope, on the
                    // analytics component's default dispatcher.
                    withContext(loginViewModel.loginEvents.defaultDispatcher) {
                        ResetPasswordFinishTracking(email, loginViewModel.loginEvents).track()
                    }
                }
            }
        }
    }
}
