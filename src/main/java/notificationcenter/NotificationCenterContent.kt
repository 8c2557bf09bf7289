/*
 * Draws the notification centre in Compose: a top bar with a back button and the title, and a lazy
 * list of the state's notification entries. Taps go to the NotificationCenterActions handler: back
 * goes to onBackClick, and a notification row goes to onItemClick. Section-title entries are
 * plain, untappable text. Colours and text styles come from the app theme's composition locals.
 */
package notificationcenter

import actions.NotificationCenterActions
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.notifications.NotificationsState
import app.ui.util2.UiHelpers
import theme.LocalAppColors
import theme.LocalAppTypography

/** The notification centre's bar: back, and the screen's title. */
@Composable
fun NotificationCenterTopBar(state: NotificationsState, onEvent: NotificationCenterActions) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        // The button navigates nowhere itself; it only calls onBackClick.
        TextButton(onClick = { onEvent.onBackClick() }) {
            Text(text = stringResource(com.steps.app.steps.R.string.notification_center_back))
        }
        // The 12.dp top padding sets the title lower than the button, since a Row aligns its
        // children to the top by default.
        Text(
            text = stringResource(com.steps.app.steps.R.string.notification_center_title),
            modifier = Modifier.padding(top = 12.dp),
            style = LocalAppTypography.current.button,
        )
    }
}

/** The notification centre's rows: section titles as text, notifications as tappable items. */
@Composable
fun NotificationCenterList(state: NotificationsState, onEvent: NotificationCenterActions, paddingValues: PaddingValues) {
    LazyColumn(modifier = Modifier.padding(paddingValues)) {
        // Titles and notifications share one list, so each section title is drawn above the
        // entries that follow it in that list's order.
        items(state.notifications) { item ->
            if (item.isTitle) {
                Text(
                    text = item.title,
                    modifier = Modifier.padding(start = 24.dp, top = 8.dp, bottom = 10.dp),
                    color = LocalAppColors.current.base.secondaryText,
                    style = LocalAppTypography.current.body,
                )
            } else {
                // The click argument comes from NotificationItem's callback and goes to
                // onItemClick unchanged.
                UiHelpers.NotificationItem(item) { onEvent.onItemClick(it) }
            }
        }
    }
}
