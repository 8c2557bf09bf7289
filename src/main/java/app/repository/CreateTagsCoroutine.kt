/*
 * Builds one CreateTagItem per tag name, all sharing the given category and priority, and sends
 * them together in a single CreateTagBody for the map.
 */
package app.repository

import com.steps.app.steps.v3.data.model.request.CreateTagBody
import com.steps.app.steps.v3.data.model.request.CreateTagItem
import com.steps.app.steps.v3.data.model.request.CreateTagResponse

internal suspend fun ApiCallRepository.createTagsCoroutine(
    mapId: String, category: String, tags: List<String>, priority: Int?
): CreateTagResponse {
    val items = tags.map { tag ->
        CreateTagItem(name = tag, categoryId = category, priority = priority)
    }
    val request = CreateTagBody(items)
    return api.createMapTag(mapId = mapId, body = request)
}
