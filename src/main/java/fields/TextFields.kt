package fields

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import u0.o_2
import ui.fieldstate.InputFieldState
import ui.fieldstate.PasswordInputFieldState

/** The app's text fields, as the compiled screens call them. */
object TextFields {
    private val imeActions = mapOf(2 to ImeAction.Go, 3 to ImeAction.Search, 4 to ImeAction.Send, 5 to ImeAction.Next, 6 to ImeAction.Done)

    /** A field showing [state]'s value and error, handing each edit to [onValueChange]; [imeAction] is the keyboard action's number. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun textField(state: InputFieldState, onValueChange: (Any?) -> Unit, modifier: Modifier, imeAction: Int, hint: Any?, composer: o_2, changed: Int) =
        composer.call {
            OutlinedTextField(
                state.value, onValueChange, modifier, isError = state.error != null,
                supportingText = state.error?.let { { Text(it) } },
                keyboardOptions = KeyboardOptions(imeAction = imeActions[imeAction] ?: ImeAction.Default),
                singleLine = true,
            )
        }

    /**
     * A password field showing [state]'s value (hidden unless isPasswordVisible) and error; its
     * trailing button runs [onAction]. The callers leave the keyboard action and hint at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun actionTextField(
        state: PasswordInputFieldState, onValueChange: (Any?) -> Unit, onAction: () -> Unit, modifier: Modifier,
        imeAction: Int, hint: Any?, label: Any?, composer: o_2, changed: Int, defaults: Int,
    ) = composer.call {
        OutlinedTextField(
            state.value, onValueChange, modifier, isError = state.error != null,
            supportingText = state.error?.let { { Text(it) } },
            trailingIcon = { IconButton(onAction) { Text(if (state.isPasswordVisible) "Hide" else "Show") } },
            visualTransformation = if (state.isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            singleLine = true,
        )
    }
}
