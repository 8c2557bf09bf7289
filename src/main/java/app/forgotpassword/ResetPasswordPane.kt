/*
 * Draws two masked password fields and the apply button from a StateFlow of ResetState, sending
 * each edit to onEvent and the tap as ApplyAndLogin. The composable keeps nothing itself, since
 * both fields show values held in the state. Typed text appears only once a new ResetState carries
 * it.
 */
package app.forgotpassword

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.login.EventDispatcher
import com.steps.app.steps.R
import kotlinx.coroutines.flow.StateFlow

/**
 * The reset-password screen: the new password and its repeat (sent through [EventDispatcher]
 * kinds 4 and 5) and Apply & Log in, enabled once both are valid and equal.
 */
@Composable
fun ResetPasswordPane(onEvent: (Any?) -> Unit, stateFlow: StateFlow<ResetState>) {
    val state by stateFlow.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // PasswordVisualTransformation only masks what is drawn, so the value passed on through
        // EventDispatcher is the plain text. Each field sends under its own kind, 4 here and 5 for
        // the repeat field below.
        OutlinedTextField(state.passwordState.value, EventDispatcher(4, onEvent), Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.password_hint)) }, visualTransformation = PasswordVisualTransformation())
        OutlinedTextField(state.repeatPasswordState.value, EventDispatcher(5, onEvent), Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.repeat_password_hint)) }, visualTransformation = PasswordVisualTransformation())
        if (state.showLoading) Text(stringResource(R.string.loading), Modifier.padding(16.dp))
        Button({ onEvent(ApplyAndLogin) }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = state.isButtonEnabled) {
            Text(stringResource(R.string.apply_and_log_in))
        }
    }
}
