/*
 * Fetches one page of claps for a step and turns them into user list items for display. The API
 * call runs through safeApiCall, errors are passed through unchanged, and each clap becomes a
 * UserItem with an unknown follower role and its options hidden.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import app.alrevia.UserItem
import app.alrevia.UserListPage
import models.FollowerInfo

class ClapsLoader(
    private val repository: MapDataSource,
    private val stepId: String,
    private val cursorToken: String?,
    private val userToken: String?,
) {
    suspend fun load(): ResultWrapper<UserListPage> {
        // An empty cursor token is treated the same as null, so both request the first page.
        val cursor = cursorToken.takeIf { it?.isNotEmpty() == true }
        return when (val wrapper = repository.safeApiCall.safeCall(FetchPlaceDetails(repository, stepId, cursor, userToken))) {
            is ResultWrapper.GenericError -> wrapper
            is ResultWrapper.Success -> {
                val response = wrapper.value
                val users =
                    response.claps.items.map {
                        UserItem(
                            id = it.userId.ifEmpty { it.id },
                            image = it.image,
                            name = it.name.orEmpty(),
                            role = FollowerInfo.UNKNOWN,
                            isMoreOptionsVisible = false,
                        )
                    }
                // A missing next cursor becomes an empty string, which the next call's takeIf
                // turns back into null.
                ResultWrapper.Success(UserListPage(users, response.claps.cursor.orEmpty(), response.claps.total))
            }
        }
    }
}
