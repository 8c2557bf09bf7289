/*
 * UI event carrying the reset email, printed as OpenForgotPasswordSuccess.
 */
package app.forgotpassword

data class ForgotPasswordSuccessEvent(val email: String): UiEvent {
    override fun toString() = "OpenForgotPasswordSuccess(email=$email)"
}
