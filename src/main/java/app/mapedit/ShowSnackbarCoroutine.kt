/*
 * Shows the popup message as a short snackbar while popupState.show is set. It suspends until the
 * snackbar ends, then calls onDismissed with CloseEvent only if the result is Dismissed.
 */
package app.mapedit

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult

suspend fun showSnackbarCoroutine(viewModel: MapEditState, snackbarHost: SnackbarHostState, onDismissed: (CloseEvent) -> Unit) {
    val state = viewModel.popupState
    if (!state.show) return
    val result = snackbarHost.showSnackbar(state.message, null, SnackbarDuration.Short)
    if (result == SnackbarResult.Dismissed) onDismissed(CloseEvent)
}
