/*
 * Event for a new password field value.
 */
package app.forgotpassword

data class PasswordUpdateEvent(val password: String) : UiEvent {
    override fun toString(): String = "OnPasswordFieldUpdate(password=$password)"
}
