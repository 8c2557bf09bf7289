/*
 * Renders the get-started page from the view model's StateFlow, recomposing whenever that state
 * changes; the heading, the loading line and the button all read one collected snapshot, and a tap
 * goes back to the view model through onNextClicked.
 */
package app.getstarted

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.steps.app.steps.R

/** The get-started page: its text and its button (label, loading, enabled), whose tap is Next. */
@Composable
fun GetStartedScreen(viewModel: OnboardingViewModel) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(state.textId), style = MaterialTheme.typography.headlineSmall)
        // The loading text appears only while showLoading holds; the button is still drawn then,
        // and whether it takes taps depends only on isEnabled.
        if (state.buttonState.showLoading) Text(stringResource(R.string.loading), Modifier.padding(16.dp))
        Button(viewModel::onNextClicked, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = state.buttonState.isEnabled) {
            Text(stringResource(state.buttonState.labelRes))
        }
    }
}
