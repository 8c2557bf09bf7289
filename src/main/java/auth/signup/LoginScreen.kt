/*
 * Draws the create-account screen from the view model's state and turns each tap into a
 * handleEvent call. collectAsState subscribes to the state flow, so each new state value
 * recomposes the column and redraws the error text, the loading text and the email button's
 * enabled flag. The view model makes every decision; the screen only reads state.error and
 * state.showLoading.
 */
package auth.signup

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
 * The create-account screen: its state's error (tapped away) and loading, the email option, the
 * terms and privacy links and back, each sent to the view model as its screen event.
 */
@Composable
fun LoginScreen(viewModel: LoginViewModel) {
    // Because state is delegated with by, it is read on each recomposition, and a change to error
    // or showLoading redraws the whole column.
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Back sits at the start edge because of its own align modifier, while everything else in
        // the column is centred.
        TextButton({ viewModel.handleEvent(ScreenEvent.Back) }, Modifier.align(Alignment.Start)) {
            Text(stringResource(R.string.login_back))
        }
        Text(stringResource(R.string.sign_up), style = MaterialTheme.typography.headlineSmall)
        // The error shows only while state.error is non-null. Tapping it sends OnErrorDismissed,
        // and the view model decides whether to clear it.
        state.error?.let {
            TextButton({ viewModel.handleEvent(OnErrorDismissed) }) {
                Text(it, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
            }
        }
        // The indeterminate spinner of material3 1.1.2 calls an animation-core method that 1.6.0 lacks.
        if (state.showLoading) Text(stringResource(R.string.loading), Modifier.padding(16.dp))
        // The button is disabled while showLoading is true, so ScreenEvent.Email cannot be sent
        // again while the loading text shows.
        Button({ viewModel.handleEvent(ScreenEvent.Email) }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = !state.showLoading) {
            Text(stringResource(R.string.sign_up_with_email))
        }
        Text(stringResource(R.string.terms_privacy), Modifier.padding(top = 16.dp), textAlign = TextAlign.Center)
        // The terms and privacy links stay enabled during loading, unlike the email button.
        TextButton({ viewModel.handleEvent(ScreenEvent.Terms) }) { Text(stringResource(R.string.terms_of_service)) }
        TextButton({ viewModel.handleEvent(ScreenEvent.Privacy) }) { Text(stringResource(R.string.privacy_policy)) }
    }
}
