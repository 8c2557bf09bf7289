/*
 * Posts a keep-alive event to the URL it carries, with its parameters encoded as a JSON string by
 * the repository's Json; the response is ignored.
 */
package app.repository

import com.steps.app.steps.v3.data.model.analytic.KeepAliveEvents
import kotlinx.serialization.encodeToString

class KeepAliveSuspend(
    private val repository: AppInfoRepository,
    private val events: KeepAliveEvents
) {

    suspend operator fun invoke() {
        repository.api.postToUrl(
            url = events.url,
            params = repository.json.encodeToString(events.parameters)
        )
    }

}
