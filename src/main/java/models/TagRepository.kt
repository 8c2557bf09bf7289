/*
 * Six suspend calls on a map's tags, each returning a ResultWrapper. Only fetchAllResults types
 * its payload as SuccessResponse; the rest are star-projected.
 */
package models

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.domain.model.ResultWrapper

/** A map's tags and tag categories. Implemented by app.repository.ApiCallRepository. */
interface TagRepository {
    /**
     * names is a list, so one call can create several tags. categoryId and both priorities may be
     * null, while category is required.
     */
    suspend fun createNewTag(
        mapId: String,
        names: List<String>,
        categoryId: String?,
        priority: Int?,
        categoryPriority: Int?,
        category: String
    ): ResultWrapper<*>

    suspend fun createUpdateTag(mapId: String, name: String, category: String, tagId: String): ResultWrapper<*>

    /**
     * Deletes every id in tagIds in one call; categoryId may be null.
     */
    suspend fun deleteAllSelectedTags(mapId: String, tagIds: List<String>, categoryId: String?): ResultWrapper<*>

    suspend fun createCategoryWithTags(category: String, mapId: String, tags: List<String>): ResultWrapper<*>

    /**
     * One call can carry several kinds of change at once: a deleted tag id, tag ids, edited tags
     * keyed by string, and new tag names, each nullable.
     */
    suspend fun fetchAllResults(
        mapId: String,
        label: String?,
        details: String,
        deletedTagId: String?,
        tagIds: List<String>?,
        editedTags: Map<String, com.steps.app.steps.v3.data.model.request.EditTagsItem>?,
        newTags: List<String>?
    ): ResultWrapper<SuccessResponse>

    /**
     * Both mapId and categoryId are required here.
     */
    suspend fun syncOfflineMapDetails(mapId: String, categoryId: String): ResultWrapper<*>
}
