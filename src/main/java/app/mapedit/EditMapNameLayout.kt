package app.mapedit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.steps.app.steps.R
import u0.o_2

/**
 * The map name editor's content, as the compiled fragment calls it: the name field
 * ([OnTextChanged]), a save button enabled by the state ([OnSaveClicked]) and a cancel button
 * ([NameCancelled]).
 */
@Suppress("UNUSED_PARAMETER")
fun EditMapNameLayout(state: State, onEvent: (Any) -> Unit, composer: o_2, changed: Int) = composer.call {
    Column(Modifier.fillMaxWidth().padding(24.dp)) {
        OutlinedTextField(state.text, { onEvent(OnTextChanged(it)) }, Modifier.fillMaxWidth(), singleLine = true)
        Button({ onEvent(OnSaveClicked(state.text.trim())) }, Modifier.fillMaxWidth().padding(top = 24.dp), enabled = state.isSaveEnabled) {
            Text(stringResource(R.string.top_bar_save))
        }
        TextButton({ onEvent(NameCancelled) }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.cancel)) }
    }
}
