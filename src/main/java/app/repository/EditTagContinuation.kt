/*
 * Sends the new name for one tag category of a map to the API, wrapped in an EditTagBody.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.EditTagBody

internal suspend fun ApiCallRepository.editTagContinuation(
    mapId: String,
    categoryId: String,
    category: String
) = api.editTagCategory(
    mapId, categoryId,
    body = EditTagBody(name = category)
)
