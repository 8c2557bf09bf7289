/*
 * Draws the email form from a plain Flow of ForgotPasswordState and hands each edit and the Send
 * tap to onEvent, the tap as SendResetLink. The form keeps no state of its own. The email shown,
 * the loading line and whether the button is enabled all come from the latest state.
 */
package app.forgotpassword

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
import com.steps.app.steps.R
import kotlinx.coroutines.flow.Flow

/**
 * The forgot-password screen: the email (sent through [EventDispatcher] kind 3) and Send, enabled
 * while the email is a valid address.
 */
@Composable
fun ForgotPasswordLayout(onEvent: (Any?) -> Unit, stateFlow: Flow<ForgotPasswordState>) {
    // A plain Flow has no current value, so collectAsState needs a start value. Until the first
    // emission the screen draws a ForgotPasswordState built from an empty string and two false
    // flags.
    val state by stateFlow.collectAsState(ForgotPasswordState("", false, false))
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.forgot_password), style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(state.email, EventDispatcher(3, onEvent), Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.email_hint)) })
        // The loading line is added only while showLoading is true. It does not touch the button,
        // whose enabled flag follows isButtonEnabled alone.
        if (state.showLoading) Text(stringResource(R.string.loading), Modifier.padding(16.dp))
        Button({ onEvent(SendResetLink) }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = state.isButtonEnabled) {
            Text(stringResource(R.string.action_continue))
        }
    }
}
