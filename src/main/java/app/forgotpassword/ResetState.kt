/*
 * Holds the reset screen's state: whether Apply is enabled, the loading flag, and both password
 * fields. Reducers replace it through copy.
 */
package app.forgotpassword

import ui.fieldstate.PasswordInputFieldState

data class ResetState(
    val isButtonEnabled: Boolean,
    val showLoading: Boolean,
    val passwordState: PasswordInputFieldState,
    val repeatPasswordState: PasswordInputFieldState,
) {
    override fun toString(): String =
        "State(isButtonEnabled=$isButtonEnabled, showLoading=$showLoading, passwordState=$passwordState, repeatPasswordState=$repeatPasswordState)"
}
