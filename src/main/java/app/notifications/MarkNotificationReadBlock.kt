/*
 * Handles a tap on a notification center item: sends a click analytics event, marks the
 * notification read on the server if it is unread, mirrors that in the view model's list, then
 * emits the click action. The analytics coroutine is launched in the view model's scope and not
 * awaited. The read request finishes before the state update and the action.
 */
package app.notifications

import androidx.lifecycle.viewModelScope
import app.analytics2.NotificationClickedEvent
import com.steps.app.steps.v3.data.model.request.DataNotification
import com.steps.app.steps.v3.data.model.request.ReadNotificationBody
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarkNotificationReadBlock(
    private val viewModel: NotificationsViewModel,
    private val item: NotificationCenterItem,
) {
    suspend fun run() {

        // The entity id for analytics is the first non-null, non-empty target id in the order
        // mapId, stepId, postId, userId. For example, an empty mapId with stepId "s1" gives "s1",
        // and no usable id gives null.
        val id = when {
            item.notificationCenter.notification?.target?.mapId.isNullOrEmpty().not() -> item.notificationCenter.notification?.target?.mapId
            item.notificationCenter.notification?.target?.stepId.isNullOrEmpty().not() -> item.notificationCenter.notification?.target?.stepId
            item.notificationCenter.notification?.target?.postId.isNullOrEmpty().not() -> item.notificationCenter.notification?.target?.postId
            item.notificationCenter.notification?.target?.userId.isNullOrEmpty().not() -> item.notificationCenter.notification?.target?.userId
            else -> null
        }

        viewModel.viewModelScope.launch {
            val notificationsEvents = viewModel.notificationEvents
            val isNew = item.notificationCenter.isNew
            // A missing read state is reported to analytics as unread.
            val isIsRead = item.notificationCenter.notification?.readState?.isRead ?: false
            val idNo = item.notificationCenter.id
            val notificationType = item.notificationCenter.notification?.notificationType ?: ""
            val notificationBody = item.notificationCenter.notification?.content?.body?.joinToString { it.text } ?: ""

            withContext(notificationsEvents.defaultDispatcher) { notificationsEvents.runEvent(NotificationClickedEvent(
                            isNew = isNew, isRead = isIsRead, notificationId = idNo, notificationType = notificationType,
                            notificationContent = notificationBody, entityId = id
                        )
                    )
                }
            }

        // Only an explicit isRead of false sends the request; a null notification or read state
        // skips it.
        if (item.notificationCenter.notification?.readState?.isRead?.not() == true) {
            val notificationRequest = ReadNotificationBody(
                "NOTIFICATION_READ",
                DataNotification(
                    item.notificationCenter.id
                )
            )

            withContext(viewModel.notificationRepository.ioDispatcher) { viewModel.notificationRepository.readNotification(notificationRequest) }
            // The flag is set on the shared object once readNotification returns; its return value
            // is not inspected.
            item.notificationCenter.notification?.readState?.isRead = true

            // A copy is edited so that state receives a new list. If no entry has the same id, the
            // state is left unchanged.
            viewModel.currentState.notifications.toMutableList().let {
                val targetIndex = it.indexOfFirst { value -> value.notificationCenter.id == item.notificationCenter.id }
                if (targetIndex >= 0) {
                    it[targetIndex] = item
                    viewModel.updateState { copy(notifications = it) }
                }
            }
        }
        // Sent on every tap, whether or not the item was already read.
        viewModel.sendAction(OnNotificationClick(item))
    }
}
