/*
 * Fetches a map by id from the API, turns the response map through its Room form into the UI
 * model, and caches it in the local database. The same wrapped result is then returned to the
 * caller.
 */
package app.repository

import androidx.room.CoroutinesRoom
import app.database.MapDaoCallable
import com.steps.app.steps.v3.data.model.apiResponse.NewMapResponse
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.map.StMap

class FetchMapCall2(
    private val repository: MapRepositoryImpl,
    private val mapId: String
) {
    suspend fun run(): ResultWrapper<*> {
        val result = repository.safeApiCall.safeCall {
            repository.stepsApi.newMap(mapId)
        }.let { wrapped ->
            when (wrapped) {
                is ResultWrapper.GenericError<*> -> wrapped
                is ResultWrapper.Success<*> -> {
                    val response = wrapped.value as NewMapResponse
                    // A response without a map yields Success(null), which skips the cache write
                    // below.
                    val mapModel = response.map?.toRoom()?.toModel()
                    ResultWrapper.Success(mapModel)
                }
            }
        }

        val fetchedMap = result.data as StMap?
        if (fetchedMap != null) {
            fetchedMap.toRoom()?.let { room ->
                // Store the fetched map in the local database
                val mapDao = repository.mapDao
                // The true flag makes Room run the insert inside a transaction.
                CoroutinesRoom.execute(mapDao.database, true, MapDaoCallable(mapDao, room, 0))
            }
        }

        return result
    }
}
