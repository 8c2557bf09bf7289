/*
 * Deletes a step through the API, then drops its cached place and lowers the owning map's step and
 * post counters. The place is read before the API call so its map id and post count are still
 * available once the row is gone. The local changes happen whatever the server answered.
 */
package app.repository

import com.steps.app.steps.v3.data.model.apiResponse.SuccessResponse
import com.steps.app.steps.v3.data.model.request.DeleteStepBody
import com.steps.app.steps.v3.domain.model.ResultWrapper

class DeleteStepCall(
    private val repository: MapPlaceRepository,
    private val stepId: String,
    private val deleteBody: DeleteStepBody
) {
    suspend fun run(): ResultWrapper<*> {
        val entity = repository.placeDao.findPlaceById(stepId)
        val res = repository.safeApiCall.safeCall {
            repository.api.deleteStep(stepId, body = deleteBody)
        }

        // True only when the response data is a SuccessResponse whose isSuccess is true; null data
        // gives false.
        val success = ((res.data as SuccessResponse?)?.isSuccess == true)
        entity?.let {
            // Remove the cached place inside a database transaction
            val database = repository.placeDao.database
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            // endTransaction in finally always closes the transaction; if the delete throws,
            // setTransactionSuccessful is skipped and the delete rolls back.
            try {
                repository.placeDao.deleteAdapter.handle(it)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        if (entity != null) {
            val mapId = entity.mapId
            if (mapId != null) {
                val map = repository.mapDao.loadMapById(mapId)?.toModel()
                // The count never goes below zero: 3 becomes 2, and 0 is left alone.
                if (map != null && map.stepsCount != null && map.stepsCount!! > 0) {
                    val sc: Int = map.stepsCount ?: 0
                    map.stepsCount = sc - 1

                }
                if (map != null && (map.postsCount ?: 0) >= entity.postCount) {
                    val pc = map.postsCount
                    map.postsCount = if (pc == null) null else pc - entity.postCount
                }
                map?.toRoom()?.let { room ->
                    repository.mapDao.saveMap(room, true)
                }

            }
        }
        return when (res) {
            is ResultWrapper.GenericError -> res
            is ResultWrapper.Success<*> -> ResultWrapper.Success(success)
        }
    }
}
