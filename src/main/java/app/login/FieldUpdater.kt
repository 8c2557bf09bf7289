/*
 * Builds reducers that copy login state with one text field replaced and the button's enabled flag
 * recomputed. Kinds 0 and 1 work on LoginUiState, kinds 2 and 3 on LoginScreenState, and kind 4
 * and every other kind on LoginFormState. Kinds 0, 3 and the else branch set the email field;
 * kinds 1, 2 and 4 set the password field. When s has a different type than its kind expects, the
 * cast throws ClassCastException.
 */
package app.login

import auth.signup.LoginFormState
import auth.signup.LoginScreenState
import ui.fieldstate.InputFieldState

/**
 * Builds a state reducer. For kinds 0–5 (5 and any other kind share a branch), extra is the field's error text (or null) and flag is its
 * validity.
 */
class FieldUpdater(@JvmField val kind: Int, @JvmField val extra: Any?, @JvmField val text: String, @JvmField val flag: Boolean) : Function1<Any?, Any?> {
    public override fun invoke(s: Any?): Any? {
        when (this.kind) {
            0 -> {
                // The button is enabled only when both fields are valid. For example, with flag
                // true and a password state whose isValid is false, isButtonEnabled becomes false.
                val ui_state = s as LoginUiState
                // The email branches build a new InputFieldState from text, extra and flag. The
                // password branches instead copy the existing state, which keeps any property not
                // set here.
                return ui_state.copy(
                    emailFieldState = InputFieldState(value = this.text, error = this.extra as String?, isValid = this.flag),
                    isButtonEnabled = this.flag && ui_state.passwordFieldState.isValid
                )
            }

            1 -> {
                val ui_state2 = s as LoginUiState
                return ui_state2.copy(
                    passwordFieldState = ui_state2.passwordFieldState.copy(value = this.text, error = this.extra as String?, isValid = this.flag),
                    isButtonEnabled = this.flag && ui_state2.emailFieldState.isValid
                )
            }

            // This does the same as kind 1, but on LoginScreenState.
            2 -> {
                val ui_state3 = s as LoginScreenState
                return ui_state3.copy(
                    passwordFieldState = ui_state3.passwordFieldState.copy(value = this.text, error = this.extra as String?, isValid = this.flag),
                    isButtonEnabled = this.flag && ui_state3.emailFieldState.isValid
                )
            }

            3 -> {
                val ui_state4 = s as LoginScreenState
                return ui_state4.copy(
                    emailFieldState = InputFieldState(value = this.text, error = this.extra as String?, isValid = this.flag),
                    isButtonEnabled = this.flag && ui_state4.passwordFieldState.isValid
                )
            }

            4 -> {
                val ui_state5 = s as LoginFormState
                return ui_state5.copy(
                    passwordFieldState = ui_state5.passwordFieldState.copy(value = this.text, error = this.extra as String?, isValid = this.flag),
                    isButtonEnabled = this.flag && ui_state5.emailFieldState.isValid
                )
            }

            else -> {
                // This branch handles kind 5 and any kind not listed above, and sets the email
                // field.
                val ui_state6 = s as LoginFormState
                return ui_state6.copy(
                    emailFieldState = InputFieldState(value = this.text, error = this.extra as String?, isValid = this.flag),
                    isButtonEnabled = this.flag && ui_state6.passwordFieldState.isValid
                )
            }
        }
    }
}
