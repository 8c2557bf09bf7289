/*
 * Immutable snapshot of the login screen, like the form state but also carrying isVersionC and
 * Facebook availability; toString prints it as State(...) with all seven properties in declaration
 * order.
 */
package auth.signup

import ui.fieldstate.InputFieldState
import ui.fieldstate.PasswordInputFieldState

data class LoginScreenState(
    val emailFieldState: InputFieldState,
    val passwordFieldState: PasswordInputFieldState,
    val error: String?,
    val isVersionC: Boolean,
    val isButtonEnabled: Boolean,
    val isFacebookAvailable: Boolean,
    val showLoading: Boolean,
) {
    override fun toString(): String =
        "State(emailFieldState=$emailFieldState, passwordFieldState=$passwordFieldState, error=$error, " +
            "isVersionC=$isVersionC, isButtonEnabled=$isButtonEnabled, " +
            "isFacebookAvailable=$isFacebookAvailable, showLoading=$showLoading)"
}
