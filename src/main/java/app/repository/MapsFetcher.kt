/*
 * Fetches managed maps through mapSaveAction inside safeCall, stores them in mapDao and returns
 * them with the paging cursor. On success each map is marked as followed and as managed for
 * selection before it is converted to room form. A null response saves and returns an empty list.
 * A GenericError is passed back unchanged and nothing is written.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.map.STMapWrapper

suspend fun MapRepositoryImpl.mapsFetcher(map: HashMap<String, String>): ResultWrapper<STMapWrapper> {
    val result = safeApiCall.safeCall { mapSaveAction(map) }
    val wrapper =
        when (result) {
            is ResultWrapper.Success -> {
                val response = result.data
                val roomMaps =
                    (response?.maps ?: emptyList())
                        .map { map ->
                            map.apply {
                                isFollowing = true
                                isManagedForMapSelection = true
                            }.toRoom()
                        }
                // Saving happens before the wrapper is built, so the returned maps mirror exactly
                // what was just written.
                mapDao.saveMaps(ArrayList(roomMaps))
                STMapWrapper(
                    maps = roomMaps.map { it.toModel() },
                    cursor = response?.cursor,
                )
            }
            else -> STMapWrapper()
        }

    // The error branch returns the original result, discarding the empty wrapper built above.
    return when (result) {
        is ResultWrapper.Success -> ResultWrapper.Success(value = wrapper)
        is ResultWrapper.GenericError -> result
    }
}
