/*
 * Sends the prepared create-tag body for one map; CreateTagFlowLambda passes its invoke to
 * safeCall.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.CreateTagBody

internal class CreateTagLambda(
    private val repository: ApiCallRepository,
    private val mapId: String,
    private val body: CreateTagBody
) {
    suspend operator fun invoke() = repository.api.createMapTag(mapId = mapId, body = body)
}
