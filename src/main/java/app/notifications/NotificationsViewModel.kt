/*
 * Loads the notification center list once, when the view model is created, and publishes it
 * through state updates; refresh only dispatches an analytics event. The repository call runs on
 * its io dispatcher, with showLoading toggled around it. The view model then either builds the
 * list or emits an Error action. Results are split by isNew into two sections, joined new-first,
 * with header items when the filter is empty.
 */
package app.notifications

import androidx.lifecycle.viewModelScope
import app.analytics2.NotificationScreenHideEvent
import app.analytics2.AnalyticsDispatcher
import app.repository.NotificationRepository
import app.sheet2.StateViewModel
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationsViewModel(
    val notificationRepository: NotificationRepository,
    val notificationEvents: AnalyticsDispatcher,
) : StateViewModel<NotificationsState, NotificationAction>(NotificationsState(showLoading = false, notifications = emptyList())) {

    /**
     * This is fixed at an empty string, so the header branches always run and the
     * append-to-current-list branch does not.
     */
    val filter: String? = ""

    init {
        viewModelScope.launch {
            updateState { copy(showLoading = true) }
            val result = withContext(notificationRepository.ioDispatcher) {
                notificationRepository.loadNotifications(filter)
            }
            // Loading is cleared before the result is examined, so it is hidden on both success
            // and error.
            updateState { copy(showLoading = false) }
            when (result) {
                is ResultWrapper.Success -> {
                    // Null data or an empty notification list leaves the previous list in state.
                    result.data?.let { it ->
                        if (it.notifications.isNotEmpty()) {
                            // One pass keeps server order within each section. For example, [new
                            // A, old B, new C] gives newList [A, C] and earlierList [B], which
                            // become [New, A, C, Earlier, B].
                            val (newList, earlierList) = it.notifications.fold(mutableListOf<NotificationCenterItem>() to mutableListOf<NotificationCenterItem>()) {acc, v ->
                                when (v.isNew) {
                                    true -> acc.first.add(NotificationCenterItem(v, "", false))
                                    false -> acc.second.add(NotificationCenterItem(v, "", false))
                                }
                                acc
                            }

                            // Section headers are only shown for the unfiltered list
                            if (newList.isNotEmpty()) {
                                if (filter.isNullOrEmpty()) { newList.add(0, NotificationCenterItem("New")) }
                            }

                            if (earlierList.isNotEmpty()) {
                                if (filter.isNullOrEmpty()) { earlierList.add(0, NotificationCenterItem("Earlier")) }
                            }

                            newList.addAll(earlierList)
                            var allList: List<NotificationCenterItem> = newList

                            if (!filter.isNullOrEmpty()) {
                                // With a filter, the loaded items are appended after the current
                                // list instead of replacing it.
                                allList = currentState.notifications.toMutableList().apply { addAll(newList) }
                            }

                            updateState { copy(notifications = allList) }
                        }
                    }
                }
                is ResultWrapper.GenericError -> sendAction(Error(result.error))
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // This does not reload notifications; it only sends the hide event on the analytics
            // default dispatcher.
            withContext(notificationEvents.defaultDispatcher) { NotificationScreenHideEvent(notificationEvents).send() }
        }
    }

}
