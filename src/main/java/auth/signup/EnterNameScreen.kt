/*
 * Draws the enter-name sign-up step from the view model's state flow. The two fields pass edits to
 * onEvent as EventDispatcher kinds 8 and 9, a loading text appears while showLoading is set, and
 * Next sends a NextEvent carrying signUpSource.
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
import androidx.compose.ui.unit.dp
import app.login.EventDispatcher
import app.mainscreen.BackPressedDelegate
import com.steps.app.steps.R

/** A screen's content under the app's Material theme. */
@Composable
fun Scene(content: @Composable () -> Unit) = MaterialTheme(content = content)

/**
 * The enter-name step of the sign-up: first and last name (sent through [EventDispatcher] kinds 8
 * and 9) and Next, enabled once both are filled.
 */
@Composable
internal fun EnterNameScreen(viewModel: SignUpViewModel, @Suppress("UNUSED_PARAMETER") navigator: BackPressedDelegate?) {
    // collectAsState subscribes to the state flow, so each new state redraws the column.
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        // The field shows state.firstName, so typed text appears only after onEvent has written it
        // back into the state.
        OutlinedTextField(state.firstName, EventDispatcher(8, viewModel::onEvent), Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.first_name)) })
        OutlinedTextField(state.lastName, EventDispatcher(9, viewModel::onEvent), Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.last_name)) })
        if (state.showLoading) Text(stringResource(R.string.loading), Modifier.padding(16.dp))
        // Enabled follows isButtonEnabled as the view model computes it. signUpSource is read when
        // Next is tapped, not when the screen is drawn.
        Button({ viewModel.onEvent(NextEvent(viewModel.signUpSource)) }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = state.isButtonEnabled) {
            Text(stringResource(R.string.text_next))
        }
    }
}
