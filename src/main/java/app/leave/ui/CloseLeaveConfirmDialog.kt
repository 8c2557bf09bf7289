/*
 * Draws the leave confirmation as a centred title above two full-width buttons: the filled one
 * runs onStay, the outlined one runs onLeave. The body runs inside composer.call, and changed is
 * never read.
 */
package app.leave.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.steps.app.steps.R
import u0.o_2

/**
 * The leave-app dialog's content, as the compiled dialog calls it: a question over a button that
 * runs [onStay] and one that runs [onLeave].
 */
@Suppress("UNUSED_PARAMETER")
fun CloseLeaveConfirmDialog(onStay: () -> Unit, onLeave: () -> Unit, composer: o_2, changed: Int) = composer.call {
    // The 24 dp padding frames the whole column, and the buttons fill its width.
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.close_leave_confirm_title), style = MaterialTheme.typography.titleLarge, textAlign = TextAlign.Center)
        // Stay sits 24 dp under the title; Leave follows 8 dp lower, styled as outlined.
        Button(onStay, Modifier.fillMaxWidth().padding(top = 24.dp)) { Text(stringResource(R.string.close_leave_confirm_stay)) }
        OutlinedButton(onLeave, Modifier.fillMaxWidth().padding(top = 8.dp)) { Text(stringResource(R.string.close_leave_confirm_leave)) }
    }
}
