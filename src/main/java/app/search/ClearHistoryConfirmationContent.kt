/*
 * Renders the body of the clear-history confirmation sheet inside BottomSheetContainer: a title,
 * then a row of two text buttons. It holds no state. The caller owns both callbacks and decides
 * what cancelling and confirming actually do, including closing the sheet.
 */
package app.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import com.steps.app.steps.R
import feedback.BottomSheetContainer

/** Asks before the search history is cleared: cancel dismisses, clear confirms. */
@Composable
fun ClearHistoryConfirmationContent(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    BottomSheetContainer {
        Text(
            text = stringResource(R.string.clear_search_history_title),
            modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
            style = AppTheme.typography.title,
        )
        // Arrangement.End pushes both buttons to the trailing edge. Cancel is placed first, so the
        // clear button ends up outermost.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) }
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.clear_search_history)) }
        }
    }
}
