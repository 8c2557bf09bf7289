/*
 * Builds the next ResetState for one typed password. Kind 0 stores the password field, and any
 * other kind stores the repeat field. The caller's precomputed valid flag sets the Apply button.
 */
package app.forgotpassword

import style.StyleUtils

class PasswordFieldReducer(private val event: UiEvent, private val valid: Boolean, private val kind: Int) : (ResetState) -> ResetState{
    override operator fun invoke(current: ResetState): ResetState {
        // kind 0 updates the password field, any other kind the repeated password field
        when(kind){
            0 -> {
                // Kind 0 needs a PasswordUpdateEvent, or this cast throws.
                val passwordValue = (event as PasswordUpdateEvent).password
                val isPasswordValid = StyleUtils.isValidPassword(passwordValue)
                // The field's own validity comes from StyleUtils, while the button uses the
                // combined flag.
                return current.copy(isButtonEnabled = valid, passwordState = current.passwordState.copy(value = passwordValue, isValid = isPasswordValid))
            }
            else -> {
                val passwordValue = (event as RepeatPasswordUpdateEvent).password
                // The repeat field's validity is the combined flag, so typing "x" against a
                // password "y" marks it invalid.
                return current.copy(isButtonEnabled = valid, repeatPasswordState = current.repeatPasswordState.copy(value = passwordValue, isValid = valid))
            }
        }
    }
}
