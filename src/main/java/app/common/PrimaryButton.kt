/*
 * A Material 3 Button whose label comes from a string resource ID; the click handler, modifier and
 * enabled flag pass straight through.
 */
package app.common

import androidx.annotation.StringRes
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** The screen's main action: a filled button labelled with [text]. */
@Composable
fun PrimaryButton(@StringRes text: Int, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        // stringResource resolves the ID, so the label follows the current locale.
        Text(stringResource(text))
    }
}
