package app.map.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.location2.DialogState
import app.location2.LocationBack
import app.location2.LocationDone
import com.steps.app.steps.R
import u0.o_2

/**
 * The allow-location dialog's content, as the compiled dialog calls it: the state's title and
 * description, a button that allows location ([LocationDone]) and one labelled by the state that
 * declines it ([LocationBack]).
 */
@Suppress("UNUSED_PARAMETER")
fun DialogLayout(state: DialogState, onEvent: (Any) -> Unit, composer: o_2, changed: Int) = composer.call {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(state.titleRes), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Text(stringResource(state.descriptionRes), Modifier.padding(top = 8.dp), textAlign = TextAlign.Center)
        Button({ onEvent(LocationDone) }, Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text(stringResource(R.string.allow_access_to_location))
        }
        TextButton({ onEvent(LocationBack) }, Modifier.fillMaxWidth()) { Text(stringResource(state.buttonLabelRes)) }
    }
}
