/*
 * Reports a notification as read through the wrapped API call and reduces the outcome to whether
 * it succeeded.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.ReadNotificationBody

internal class ReadNotificationCall(private val repo: ApiDataSource, private val body: ReadNotificationBody) {
    suspend operator fun invoke(): Boolean {
        val result = repo.safeApiCall.safeCall { repo.api.trackNotificationRead(body) }
        return result.isSuccess
    }
}
