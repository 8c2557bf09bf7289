/*
 * Holds the same state as InputFieldState, plus whether the password is shown in clear.
 */
package ui.fieldstate

data class PasswordInputFieldState(
    val value: String = "",
    val error: String? = null,
    val isValid: Boolean = false,
    val isPasswordVisible: Boolean = false,
)
