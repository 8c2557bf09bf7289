package app.login

import ui.fieldstate.InputFieldState
import ui.fieldstate.PasswordInputFieldState

/**
 * Login screen UI state; submitLogin clears error when a request starts.
 */
data class State(
    val emailFieldState: InputFieldState,
    val passwordFieldState: PasswordInputFieldState,
    val showLoading: Boolean,
    val error: String?,
    val isButtonEnabled: Boolean
)

/** The login form's state as the compose scenes name it. */
typealias LoginUiState = State
