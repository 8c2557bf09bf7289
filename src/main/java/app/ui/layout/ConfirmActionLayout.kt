package app.ui.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import u0.o_2

/**
 * The confirm dialogs' content, as the compiled dialogs call it: [title] over [subtitle], a button
 * labelled [actionTitle] in [actionColor] (a packed colour) that runs [onAction], and a cancel
 * button that runs [onClose]. Bit 16 of [defaults] leaves the colour to the theme, bit 32 labels
 * the action OK.
 */
@Suppress("UNUSED_PARAMETER")
fun ConfirmActionLayout(
    onClose: () -> Unit, onAction: () -> Unit, title: String, subtitle: String, actionColor: Long,
    actionTitle: Int, composer: o_2, changed: Int, defaults: Int,
) = composer.call {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        Text(subtitle, Modifier.padding(top = 8.dp), textAlign = TextAlign.Center)
        Button(
            onAction,
            Modifier.fillMaxWidth().padding(top = 24.dp),
            colors = if (defaults and 16 == 0) ButtonDefaults.buttonColors(containerColor = Color(actionColor.toULong())) else ButtonDefaults.buttonColors(),
        ) {
            Text(stringResource(if (defaults and 32 == 0) actionTitle else android.R.string.ok))
        }
        TextButton(onClose, Modifier.fillMaxWidth()) { Text(stringResource(android.R.string.cancel)) }
    }
}
