/*
 * Renders the email sign-up form from LoginViewModel2's state and reports each keystroke and the
 * button press through onEvent. Each field shows only the value held in state, so typed text
 * appears once the view model writes the OnFieldUpdate value back into emailFieldState or
 * passwordFieldState. A field's non-null error both marks the field and supplies its supporting
 * text. The screen never checks validity itself; it only reads isButtonEnabled.
 */
package auth.signup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.steps.app.steps.R

/**
 * The email sign-up form (auth.signup): the email and password fields with their errors (sent through
 * auth.signup.OnFieldUpdate), the request's error and loading, and Create account, enabled once both
 * fields are valid.
 */
@Composable
fun SignUpWithEmailScreen(viewModel: LoginViewModel2) {
    // Reading state here means any new state value recomposes the form.
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.sign_up), style = MaterialTheme.typography.headlineSmall)
        // supportingText is null when there is no error, so the field then shows no supporting
        // text.
        OutlinedTextField(state.emailFieldState.value, { viewModel.onEvent(OnFieldUpdate(it, InputField.EMAIL)) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.email_hint)) }, isError = state.emailFieldState.error != null,
            supportingText = state.emailFieldState.error?.let { { Text(it) } })
        // PasswordVisualTransformation only masks what is drawn; the OnFieldUpdate still carries
        // the plain text.
        OutlinedTextField(state.passwordFieldState.value, { viewModel.onEvent(OnFieldUpdate(it, InputField.PASSWORD)) }, Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.password_hint)) }, isError = state.passwordFieldState.error != null,
            supportingText = state.passwordFieldState.error?.let { { Text(it) } }, visualTransformation = PasswordVisualTransformation())
        // The request error sits below the fields and, unlike LoginScreen's, cannot be tapped away
        // here.
        state.error?.let { Text(it, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.error) }
        if (state.showLoading) Text(stringResource(R.string.loading), Modifier.padding(16.dp))
        // Unlike LoginScreen's button, this one ignores showLoading and follows only
        // isButtonEnabled.
        Button({ viewModel.onEvent(CreateAccount) }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = state.isButtonEnabled) {
            Text(stringResource(R.string.create_account))
        }
    }
}
