package app.notifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.lifecycle.viewModelScope
import app.getstarted.ActionLambda
import kotlinx.coroutines.launch

/**
 * The notification centre drawn from [viewModel]'s state: section titles ("New", "Earlier") and
 * one row per notification (its title and body texts), with a progress indicator while loading.
 * Tapping a notification marks it read (MarkNotificationReadBlock); the screen's actions (open the
 * tapped notification's target, close, show an error) go to its handler, ActionLambda kind 5.
 */
@Composable
fun NotificationScene(viewModel: NotificationsViewModel) {
    val state by viewModel.state.collectAsState()
    val onAction = ActionLambda(LocalView.current.findFragment<NotificationFragment>(), 5)
    LaunchedEffect(viewModel) { viewModel.actions.collect { onAction(it) } }
    Box(Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize()) {
            items(state.notifications) { item ->
                if (item.isTitle) {
                    Text(item.title, Modifier.padding(start = 24.dp, top = 8.dp, bottom = 10.dp))
                } else Column(Modifier.clickable { viewModel.viewModelScope.launch { MarkNotificationReadBlock(viewModel, item).run() } }) {
                    val content = item.notificationCenter.notification?.content
                    Text(
                        content?.title.orEmpty().joinToString(" ") { it.text },
                        Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
                        fontWeight = if (item.notificationCenter.isNew) FontWeight.Bold else null
                    )
                    Text(
                        content?.body.orEmpty().joinToString(" ") { it.text },
                        Modifier.padding(start = 24.dp, end = 24.dp, bottom = 8.dp)
                    )
                }
            }
        }
        if (state.showLoading) {
            // A fixed arc: the served material3 (1.1.2) spins its indeterminate indicator with
            // an animation-core call that the served animation-core (1.6.0) no longer has.
            CircularProgressIndicator(0.25f, Modifier.align(Alignment.Center))
        }
    }
}
