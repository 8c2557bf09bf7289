/*
 * Immutable screen state holding the email text, the button-enabled flag and the loading flag.
 */
package app.forgotpassword

data class ForgotPasswordState(val email: String, val isButtonEnabled: Boolean, val showLoading: Boolean) {
    override fun toString() = "State(email=$email, isButtonEnabled=$isButtonEnabled, showLoading=$showLoading)"
}
