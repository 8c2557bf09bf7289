package app.ui.base

import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.unit.dp
import com.steps.app.steps.R

/**
 * The create-map screen: the title field ([TitleChanged]) and the create button, which the state
 * enables while no creation is loading and which creates the map with the typed title.
 */
@Composable
fun createMapScene(viewModel: CreateMapViewModel) {
    val state by viewModel.state.collectAsState()
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        OutlinedTextField(state.title, { viewModel.onEvent(TitleChanged(it)) }, Modifier.fillMaxWidth(), singleLine = true,
            label = { Text(stringResource(R.string.create_map_title_hint)) })
        Button({ viewModel.onCreateClicked() }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = state.isButtonEnabled && !state.showLoading) {
            Text(stringResource(R.string.create_map_button))
        }
    }
}
