/*
 * Fetches one page of user previews for a place inside safeCall. Errors are returned unchanged. On
 * success, each preview becomes a UserItem, and the response cursor is kept for paging.
 */
package app.repository

import com.steps.app.steps.v3.domain.model.ResultWrapper
import app.alrevia.UserItem
import app.alrevia.UserListPage

class UsersPreviewFetcher(
    private val repo: MapDataSource,
    private val cursor: String?,
    private val placeId: String
) {
    suspend operator fun invoke(): ResultWrapper<UserListPage> {
        return when (val result = repo.safeApiCall.safeCall {
            // The place id, the fixed text "RECENT_ACTIVITY" and the caller's cursor are passed
            // through unchanged.
            repo.stepsApi.getUsersPreview(placeId, "RECENT_ACTIVITY", cursor)
        }) {
            is ResultWrapper.GenericError -> result
            is ResultWrapper.Success -> ResultWrapper.Success(
                value = UserListPage(
                    items = result.value.usersPreview.map {
                        // A null displayName becomes an empty name, while image is copied as it is
                        // and may stay null.
                        UserItem(
                            id = it.id,
                            name = it.displayName.orEmpty(),
                            image = it.image
                        )
                    },
                    cursor = result.value.cursor
                )
            )
        }
    }

}
