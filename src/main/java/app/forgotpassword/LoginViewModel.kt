package app.forgotpassword

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import validation.isValidEmail

import androidx.lifecycle.SavedStateHandle
import app.analytics2.SignupTracker
import app.repository.UserSessionManager
import app.resources.StringResourceProvider
import app.sheet2.StateViewModel
import app.util.ArrayUtils
import com.steps.app.steps.v3.ui.model.ScreenStack
import onboarding.SignUpData

class LoginViewModel(
    savedStateHandle: SavedStateHandle,
    val authRepository: UserSessionManager,
    val loginEvents: SignupTracker,
    val stringResourceProvider: StringResourceProvider
) : StateViewModel<ForgotPasswordState, UiEvent>(ForgotPasswordState("", false, false)) {

    /**
     * A missing "OBJECT" entry falls back to a new ScreenStack(), so this is never null.
     */
    val screenStack: ScreenStack = savedStateHandle.get<ScreenStack>("OBJECT").let { it ?: ScreenStack() }

    /**
     * There is no default here, so this stays null when no sign-up data was passed.
     */
    val signupData: SignUpData? = savedStateHandle.get<SignUpData>("SIGNUP_DATA")

    /**
     * This block runs after the property initializers above it. Placed above them, it would remove
     * the keys before they are read.
     */
    init {
        // Drop the navigation arguments from the saved state once they are read
        ArrayUtils.removeKeys(savedStateHandle, "OBJECT", "SIGNUP_DATA")
    }

    /**
     * The forgot-password screen's events: the email as typed (Send is enabled while it is a valid
     * address) and the Send tap, which requests the reset email through [ForgotPasswordJob].
     */
    fun onEvent(event: Any?) {
        when (event) {
            is EmailFieldUpdateEvent -> updateState(SubmitStateReducer(this, event.email.takeLast(1), event.email, event.email.isValidEmail()))
            SendResetLink -> {
                viewModelScope.launch(block = SendEmailJob(this))
                viewModelScope.launch(block = ForgotPasswordJob(this, currentState.email))
            }
        }
    }
}

/** The forgot-password screen's Send tap. */
object SendResetLink : UiEvent
