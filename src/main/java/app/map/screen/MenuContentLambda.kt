/*
 * Builds the menu body as a composable lambda that ignores its padding. It shows a pull-to-refresh
 * list driven by state.isRefreshing, where pulling calls onLoad(true). The list wraps a full-size
 * LazyColumn with 32 dp of bottom padding, whose rows come from menuItems.
 */
package app.map.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.refresh.RefreshableList

/** Content that ignores the given padding and shows the menu items in a pull-to-refresh list. */
fun menuContent(
    state: HomeMenuModel,
    onLoad: (Boolean) -> Unit
): @Composable (PaddingValues) -> Unit = { _ ->
    RefreshableList(
        state.isRefreshing,
        { onLoad(true) },
        0
    ) { listState ->
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = 32.dp)
        ) {
            // Receives the same onLoad callback that the refresh gesture uses.
            menuItems(state, onLoad)
        }
    }
}
