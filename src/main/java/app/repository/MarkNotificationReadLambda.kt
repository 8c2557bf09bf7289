/*
 * Reports one notification as read by sending the given body to the API's tracking endpoint.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.ReadNotificationBody

internal class MarkNotificationReadLambda(
    private val repository: ApiDataSource,
    private val body: ReadNotificationBody
) {
    suspend operator fun invoke() = repository.api.trackNotificationRead(body)
}
