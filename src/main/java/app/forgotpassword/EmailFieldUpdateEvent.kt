/*
 * UI event carrying the new email text, printed as OnEmailFieldUpdate.
 */
package app.forgotpassword

data class EmailFieldUpdateEvent(val email: String): UiEvent {
    override fun toString() = "OnEmailFieldUpdate(email=$email)"
}
