/*
 * Immutable snapshot of the login form: field states, loading flag, optional error and whether the
 * button is enabled; toString labels it State and lists every property.
 */
package auth.signup

import ui.fieldstate.InputFieldState
import ui.fieldstate.PasswordInputFieldState

data class LoginFormState(
    val emailFieldState: InputFieldState,
    val passwordFieldState: PasswordInputFieldState,
    val showLoading: Boolean,
    val error: String?,
    val isButtonEnabled: Boolean,
) {
    override fun toString(): String =
        "State(emailFieldState=$emailFieldState, passwordFieldState=$passwordFieldState, " +
            "showLoading=$showLoading, error=$error, isButtonEnabled=$isButtonEnabled)"
}
