/*
 * Renders the feedback form from the latest State and reports each user action through onEvent:
 * edits to the field go through an EventDispatcher, Send goes as SubmitFeedback and Close as
 * Dismiss. The composable keeps no state of its own. Every value it shows, Send's enabled flag
 * included, changes only when the flow emits a new State.
 */
package app.feedback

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
import androidx.compose.ui.unit.dp
import app.login.EventDispatcher
import com.steps.app.steps.R
import feedback.SubmitFeedback
import kotlinx.coroutines.flow.StateFlow

/**
 * The safety feedback screen: its title and description (the screen's arguments, else the help
 * strings), the feedback field (through [EventDispatcher] kind 14) with its hint, Send, enabled while
 * the feedback is not blank, and Close.
 */
@Composable
fun SafetyCallbackScreen(stateFlow: StateFlow<State>, onEvent: (Any?) -> Unit) {
    // collectAsState starts from the StateFlow's current value, so no initial state is given here,
    // and each later emission recomposes the column.
    val state by stateFlow.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(state.title ?: R.string.help_with_mapping), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(state.description ?: R.string.feedback_description), Modifier.padding(vertical = 12.dp))
        // The field is controlled because it shows state.feedback. Typed text appears only after
        // the event sent through kind 14 leads to a new State carrying it.
        OutlinedTextField(state.feedback, EventDispatcher(14, onEvent), Modifier.fillMaxWidth(),
            placeholder = { state.hint?.let { Text(stringResource(it)) } })
        Button({ onEvent(SubmitFeedback) }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = state.isButtonEnabled) {
            Text(stringResource(R.string.send))
        }
        TextButton({ onEvent(Dismiss) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.cancel)) }
    }
}
