/*
 * Renders a SearchField showing label, sending query changes to sendResultListener and closing to
 * close.
 */
package app.tags

import androidx.compose.runtime.Composable
import app.util4.SearchField

@Composable
fun TagComposableContent(label: String, sendResultListener: (Any) -> Unit, close: () -> Unit) {
	SearchField(searchQuery = label, onSearchQueryChange = sendResultListener, onCloseSearch = close)
}
