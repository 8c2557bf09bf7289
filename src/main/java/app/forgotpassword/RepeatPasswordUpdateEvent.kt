/*
 * Event for a new repeat password field value.
 */
package app.forgotpassword

data class RepeatPasswordUpdateEvent(val password: String) : UiEvent {
    override fun toString(): String = "OnRepeatPasswordFieldUpdate(password=$password)"
}
