/*
 * Reports to the server that a push notification was opened and returns the API call's result
 * directly.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.PushNotificationOpenedBody

internal class PushOpenedSuspend(private val repository: EventRepository, private val body: PushNotificationOpenedBody) {
     suspend operator fun invoke() =
        repository.api.trackPushNotificationOpened(body)
}
