/*
 * Renders the login screen from the view model's state flow and reports each tapped button back
 * through handleEvent, keeping no state of its own. The state only supplies the error text and the
 * loading flag. While loading, only the options button is disabled; every text button stays
 * tappable.
 */
package app.login

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.steps.app.steps.R

/**
 * The login screen: its state's error and loading, and one button for each of the view model's
 * login events (the login options, sign-up, support, terms, privacy, back and close).
 */
@Composable
fun LoginScreenScaffold(viewModel: LoginViewModel) {
    // collectAsState recomposes the column whenever the state flow emits.
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // This button uses the platform's cancel string and aligns to the end edge, unlike the
        // centred column around it.
        TextButton({ viewModel.handleEvent(LoginEvent.OnCloseUpTriggered) }, Modifier.align(Alignment.End)) {
            Text(stringResource(android.R.string.cancel))
        }
        Text(stringResource(R.string.login_title), style = MaterialTheme.typography.headlineSmall)
        // Drawn only while error is non-null, so setting error to null removes the line.
        state.error?.let { Text(it, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center) }
        // The indeterminate spinner of material3 1.1.2 calls an animation-core method that 1.6.0 lacks.
        if (state.showLoading) Text(stringResource(R.string.loading), Modifier.padding(16.dp))
        // Disabled while showLoading is true, so no second options tap goes out mid-request.
        Button({ viewModel.handleEvent(LoginEvent.OnOptionsTriggered) }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = !state.showLoading) {
            Text(stringResource(R.string.login_options))
        }
        TextButton({ viewModel.handleEvent(LoginEvent.OnSignUpTriggered) }) { Text(stringResource(R.string.sign_up)) }
        TextButton({ viewModel.handleEvent(LoginEvent.OnContactSupportTriggered) }) { Text(stringResource(R.string.need_help)) }
        // This text takes no clicks; the terms and privacy links are the two buttons below it.
        Text(stringResource(R.string.terms_privacy), Modifier.padding(top = 16.dp), textAlign = TextAlign.Center)
        TextButton({ viewModel.handleEvent(LoginEvent.OnTermsTriggered) }) { Text(stringResource(R.string.terms_of_service)) }
        TextButton({ viewModel.handleEvent(LoginEvent.OnPrivacyTriggered) }) { Text(stringResource(R.string.privacy_policy)) }
        TextButton({ viewModel.handleEvent(LoginEvent.OnGoBackTriggered) }) { Text(stringResource(R.string.login_back)) }
    }
}
