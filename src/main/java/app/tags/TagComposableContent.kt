package app.tags

import androidx.compose.runtime.Composable

/**
 * Search field forwarding its results to sendResultListener and its close to close.
 */
@Composable
fun TagComposableContent(label: String, sendResultListener: (Any) -> Unit, close: () -> Unit) {
	SearchField(hint = label, onProgressResult = sendResultListener, onClose = close)
}
