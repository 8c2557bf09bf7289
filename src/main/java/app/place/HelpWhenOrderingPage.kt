/*
 * Renders a help page as a Compose column: a close button, a title, then one row per step with its
 * icon beside its title and description. Each HelpStep holds only resource ids, which are turned
 * into strings and painters while composing, so callers pass ids rather than text.
 */
package app.place

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.steps.app.steps.R

/** One step of the how-to-order help: its icon, title and description. */
data class HelpStep(@DrawableRes val icon: Int, @StringRes val title: Int, @StringRes val description: Int)

/** The how-to-order help page (HelpWhenOrderingFragment): [title], then each step; [onClose] closes it. */
@Composable
fun HelpWhenOrderingPage(title: String, steps: List<HelpStep>, onClose: () -> Unit) {
    /**
     * Fills the width with 16dp padding; spacedBy adds 16dp between the close button, the title
     * and each step row, with no gap above the first.
     */
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TextButton(onClick = onClose) { Text(stringResource(R.string.help_when_ordering_close)) }
        Text(title, style = MaterialTheme.typography.titleLarge)
        // An empty steps list shows only the close button and the title.
        steps.forEach { step ->
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The icon is decorative: with a null contentDescription, screen readers skip it
                // and read the step's texts.
                Image(painterResource(step.icon), contentDescription = null, modifier = Modifier.size(24.dp))
                Column {
                    Text(stringResource(step.title), style = MaterialTheme.typography.titleMedium)
                    Text(stringResource(step.description), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
