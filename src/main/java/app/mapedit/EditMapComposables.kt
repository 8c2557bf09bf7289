/*
 * Supplies the snackbar host slot for the map edit screen: each snackbar shown through the given
 * host state is drawn as an AppSnackbar, padded 16dp inside a host lifted 50dp from the bottom.
 */
package app.mapedit

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import snackbar.AppSnackbar

object EditMapComposables {
    val snackbarHost: @Composable (SnackbarHostState) -> Unit = { hostState ->
        SnackbarHost(
            hostState = hostState,
            modifier = Modifier.padding(bottom = 50.dp)
        ) { data ->
            AppSnackbar(data.visuals, Modifier.padding(16.dp))
        }
    }
}
