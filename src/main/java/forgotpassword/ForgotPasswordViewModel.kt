/*
 * Drives the forgot-password screen. It seeds state with an email handed over through saved state
 * and reports cancel and back taps to the tracker. To submit, it announces the resend, raises the
 * loading flag, calls the session manager, turns a generic error into an Error event, then lowers
 * the flag. All work runs in viewModelScope.
 */
package forgotpassword

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.repository.UserSessionManager as AuthRepository
import com.steps.app.steps.R
import com.steps.app.steps.v3.data.model.request.ForgetPasswordModel
import com.steps.app.steps.v3.domain.model.ResultWrapper
import app.sheet2.StateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import errorhandling.ErrorManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.analytics2.SignupTracker as LoginEvents
import app.resources.StringResourceProvider
import util.mapError

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val loginEvents: LoginEvents,
    private val authRepository: AuthRepository,
    private val stringResourceProvider: StringResourceProvider,
    private val errorManager: ErrorManager,
) : StateViewModel<State, ForgotPasswordEvent>(State()) {

    init {
        // A missing EMAIL entry becomes an empty email rather than null.
        val email = savedStateHandle.get<String>("EMAIL").orEmpty()
        updateState { copy(email = email) }
        // The key is removed once copied, so later reads of the handle no longer return it.
        savedStateHandle.remove<String>(key = "EMAIL")
    }

    fun onCancelClicked() {
        viewModelScope.launch { loginEvents.emitCancelClicked() }
    }

    fun onBackClicked() {
        viewModelScope.launch { loginEvents.emitBackClicked() }
    }

    fun submitForgotPassword() {
        viewModelScope.launch {
            val email = stateFlow.value.email

            // Launched as a separate coroutine so the tracker emission does not hold up the
            // request.
            viewModelScope.launch { showMessage(email) }

            updateState { copy(showLoading = true) }

            val forgotPasswordModel = ForgetPasswordModel(email = stateFlow.value.email)

            val wrapper = authRepository.forgetPassword(forgotPasswordModel)

            // Only GenericError is mapped and sent. Any other result just clears the loading flag
            // below.
            if (wrapper is ResultWrapper.GenericError) {
                val error = errorManager.mapError(wrapper.error)
                sendAction(Error(error = error))
            }

            updateState { copy(showLoading = false) }
        }
    }

    private suspend fun showMessage(message: String) {
        loginEvents.emitForgotPasswordResend(
            message,
            stringResourceProvider.getString(R.string.okay_got_it_text_label)
        )
    }
}
