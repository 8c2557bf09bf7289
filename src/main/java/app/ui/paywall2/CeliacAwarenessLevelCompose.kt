package app.ui.paywall2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.steps.app.steps.R

/** The awareness levels screen in its plainest form: its title, and a back button that hands the press to the view model. */
@Composable
fun CeliacAwarenessLevelCompose(viewModel: CeliacAwarenessLevelsViewModel) {
    Column(Modifier.padding(16.dp)) {
        TextButton(onClick = { viewModel.onEvent(BackNavigationEvent(viewModel.showMapLegend)) }) {
            Text(stringResource(R.string.celiac_awareness_levels_back))
        }
        Text(stringResource(R.string.celiac_awareness_levels_title), style = MaterialTheme.typography.headlineSmall)
    }
}
