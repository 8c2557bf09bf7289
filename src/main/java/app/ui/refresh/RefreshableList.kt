package app.ui.refresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A list that shows a progress indicator above it while [isRefreshing]. The served material3
 * (1.1.2) has no pull-to-refresh, so [onRefresh] is run by the list's own rows, not by a pull.
 * [firstVisibleItem] is where the list starts.
 */
@Composable
fun RefreshableList(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    firstVisibleItem: Int,
    content: @Composable (LazyListState) -> Unit
) {
    val listState = rememberLazyListState(firstVisibleItem)
    Box {
        content(listState)
        // A fixed arc, as the notification centre's: the indeterminate one needs an
        // animation-core call that the served animation-core no longer has.
        if (isRefreshing) CircularProgressIndicator(0.25f, Modifier.align(Alignment.TopCenter))
    }
}
