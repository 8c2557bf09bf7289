/*
 * Routes tag and category changes for a map to action objects that all receive this repository and
 * run through its API client and helpers. fetchAllResults applies a batch of changes in a fixed
 * order on ioDispatcher: tag ids, new tags, the deleted tag, then edited tags. It returns the
 * first error among them, or an empty success.
 */
package app.repository

import app.auth2.SafeApiCaller
import app.pincard.dao.MapDao
import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.data.model.request.EditTagsItem
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import errorhandling.ErrorManager
import models.TagRepository
import network.api.StepsApi

class ApiCallRepository(val api: StepsApi, val safeApiCall: SafeApiCaller, val mapDao: MapDao, val ioDispatcher: CoroutineDispatcher, val errorManager: ErrorManager) : TagRepository {

    /**
     * categoryId is passed as the last argument, and a null becomes an empty string.
     * categoryPriority is not forwarded.
     */
    override suspend fun createNewTag(mapId: String, tagNames: List<String>, categoryId: String?, priority: Int?, categoryPriority: Int?, category: String) =
        CreateTagAction(this, mapId, tagNames, category, priority, categoryId.orEmpty())()

    override suspend fun createUpdateTag(mapId: String, name: String, category: String, tagId: String) =
        SaveTagSuspend(this, mapId, name, category, tagId)()

    /**
     * This uses the same action as the tag-id step of fetchAllResults. categoryId is not
     * forwarded.
     */
    override suspend fun deleteAllSelectedTags(mapId: String, tagIds: List<String>, categoryId: String?) =
        UpdateTagsLambda(this, mapId, tagIds)()

    override suspend fun createCategoryWithTags(category: String, mapId: String, tags: List<String>) =
        createCategoryWithTagsCoroutine(category, mapId, tags)

    override suspend fun syncOfflineMapDetails(mapId: String, categoryId: String) = syncMap(categoryId, mapId)

    /**
     * Each step runs only when its input is present and non-empty. Every step runs even after an
     * earlier one has failed. For example, if both new tags and edits fail, the error from the new
     * tags is returned, because that step ran first.
     */
    override suspend fun fetchAllResults(mapId: String, label: String?, details: String, deletedTagId: String?, tagIds: List<String>?, editedTags: Map<String, EditTagsItem>?, newTags: List<String>?): ResultWrapper<SuccessResponse> {
        val results = mutableListOf<ResultWrapper<SuccessResponse>>()

        if (tagIds != null && tagIds.isNotEmpty()) {
            results.add(withContext(ioDispatcher) { UpdateTagsLambda(this@ApiCallRepository, mapId, tagIds)() })
        }

        if (newTags != null && newTags.isNotEmpty()) {
            // label is the category's id (the worker's categoryId); CreateTagAction matches tags and categories by it.
            val created = withContext(ioDispatcher) { CreateTagAction(this@ApiCallRepository, mapId, newTags, label, null, label.orEmpty())() }
            // Only the success flag of the response is kept
            results.add(
                when (created) {
                    is ResultWrapper.GenericError -> created
                    is ResultWrapper.Success -> ResultWrapper.Success(SuccessResponse(created.value.isSuccess))
                }
            )
        }

        if (deletedTagId != null) {
            // A null label is sent as an empty string here. The same null label yields a null
            // category in the new-tags step.
            results.add(withContext(ioDispatcher) { addTagContinuation(mapId, label ?: "", deletedTagId) })
        }

        if (editedTags != null && editedTags.isNotEmpty()) {
            results.add(withContext(ioDispatcher) { EditMapTagsSuspend(this@ApiCallRepository, mapId, editedTags.values.toList())() })
        }

        // The first result whose isError is true wins. With no steps run, the list is empty and
        // the result is a plain success.
        return results.firstOrNull { it.isError } ?: ResultWrapper.Success(SuccessResponse())
    }

    /**
     * A null text is read as empty. The match ignores case.
     */
    fun containsText(text: String?, other: String) = text.orEmpty().contains(other, ignoreCase = true)
}
