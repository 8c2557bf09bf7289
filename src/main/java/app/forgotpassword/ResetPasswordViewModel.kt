package app.forgotpassword

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import style.StyleUtils

import androidx.lifecycle.SavedStateHandle
import app.analytics2.SignupTracker
import ui.fieldstate.PasswordInputFieldState
import app.preferences.SharedPreferencesHelper
import app.repository.UserSessionManager
import com.steps.app.steps.v3.ui.model.ScreenStack
import app.sheet2.StateViewModel

class ResetPasswordViewModel(
    savedStateHandle: SavedStateHandle,
    val authRepository: UserSessionManager,
    val sharedPreferencesHelper: SharedPreferencesHelper,
    val loginEvents: SignupTracker,
) : StateViewModel<ResetState, UiEffect>(
    ResetState(
        false,
        false,
        PasswordInputFieldState(),
        PasswordInputFieldState(),
    )
) {
    /**
     * Read once at construction. It is null when no token was passed.
     */
    val token: String? = savedStateHandle["TOKEN"]
    /**
     * Falls back to an empty stack when none was passed.
     */
    val screenStack: ScreenStack = savedStateHandle["OBJECT"] ?: ScreenStack()
    /**
     * Clears the stack key after reading, so a view model restored from saved state keeps its token
     * and gets a default stack.
     */
    init {
        savedStateHandle["OBJECT"] = null
    }

    /**
     * The reset screen's events: each password as typed (Apply is enabled once both are valid and
     * equal) and the Apply tap, which sets the new password with the emailed token and logs in.
     */
    fun onEvent(event: Any?) {
        when (event) {
            is PasswordUpdateEvent -> updateState(PasswordFieldReducer(event, StyleUtils.isValidPassword(event.password) && event.password == currentState.repeatPasswordState.value, 0))
            is RepeatPasswordUpdateEvent -> updateState(PasswordFieldReducer(event, currentState.passwordState.isValid && event.password == currentState.passwordState.value, 1))
            ApplyAndLogin -> viewModelScope.launch {
                launch { ApplyAndLoginAction(this@ResetPasswordViewModel)() }
                ResetPasswordAction(this@ResetPasswordViewModel, token.orEmpty(), currentState.passwordState.value)()
            }
        }
    }
}

/** The reset screen's Apply & Log in tap. */
object ApplyAndLogin : UiEvent
