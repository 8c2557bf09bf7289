/*
 * Loads one page of notifications through safeCall and rebuilds a success into a
 * NotificationWrapper with the mapped notifications.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.notification.NotificationWrapper
import kotlinx.coroutines.CoroutineScope

internal class NotificationsLoadLambda(
    private val cursor: String?,
    private val repository: ApiDataSource
) {
    suspend operator fun invoke(scope: CoroutineScope) = repository.safeApiCall.safeCall(NotificationsFetchLambda(repository, HashMap<String, String>().apply {
        // A null cursor leaves the query empty, so the request carries no cursor; otherwise the
        // cursor is sent under the key "cursor".
        cursor?.let { this["cursor"] = it }
    })::invoke).let { result ->
        when (result) {
            is ResultWrapper.GenericError -> result
            is ResultWrapper.Success -> {
                val response = result.value
                // The cursor, post count and unread count are copied from the response; the final
                // argument is always true.
                ResultWrapper.Success(NotificationWrapper(
                    response.cursor,
                    response.notifications.map { it.toNotification() },
                    response.numberOfPost,
                    response.unreadNotifications,
                    true
                ))
            }
        }
    }
}
