/*
 * Holds no text of its own: each field shows the value the view model stored, so a typed character
 * appears only after onEvent updates emailFieldState or passwordFieldState and the flow emits
 * again. The loading note and the request error come from the same state.
 */
package app.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.steps.app.steps.R

/**
 * The email log-in form: the email and password fields with their errors (sent through
 * [EventDispatcher] kinds 0 and 1), the request's error and loading, and Log in, enabled once both
 * fields are valid, and the forgot-password link.
 */
@Composable
fun LoginWithEmailScreen(viewModel: LoginViewModel2) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.login_title), style = MaterialTheme.typography.headlineSmall)
        // A new EventDispatcher is built on every recomposition and serves as onValueChange.
        // supportingText is a lambda only when error is non-null; null drops the supporting line.
        OutlinedTextField(state.emailFieldState.value, EventDispatcher(0, viewModel::onEvent), Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.email_hint)) }, isError = state.emailFieldState.error != null,
            supportingText = state.emailFieldState.error?.let { { Text(it) } })
        // PasswordVisualTransformation masks only what is drawn; the stored value stays plain
        // text.
        OutlinedTextField(state.passwordFieldState.value, EventDispatcher(1, viewModel::onEvent), Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.password_hint)) }, isError = state.passwordFieldState.error != null,
            supportingText = state.passwordFieldState.error?.let { { Text(it) } }, visualTransformation = PasswordVisualTransformation())
        state.error?.let { Text(it, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.error) }
        if (state.showLoading) Text(stringResource(R.string.loading), Modifier.padding(16.dp))
        // isButtonEnabled comes ready from the state; this screen does not check showLoading
        // itself.
        Button({ viewModel.onEvent(OnLoginClicked) }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = state.isButtonEnabled) {
            Text(stringResource(R.string.login_title))
        }
        // This link is not gated on the state, so it can be tapped during loading.
        TextButton({ viewModel.onEvent(OnClickForgetPassword) }) { Text(stringResource(R.string.forgot_password)) }
    }
}
