/*
 * Fetches notifications from the API and passes the query map unchanged.
 */
package app.repository

import java.util.HashMap

internal class NotificationsFetchLambda(
    private val repository: ApiDataSource,
    private val query: HashMap<String, String>
) {
    suspend operator fun invoke() = repository.api.getNotifications(query)
}
