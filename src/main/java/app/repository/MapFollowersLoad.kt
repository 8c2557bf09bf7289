/*
 * Loads one page of a map's followers, filtered by join time, and turns it into UI list items. The
 * cached map's isManage flag is read before the network call and decides which rows may be
 * removed. The page's cursor and total pass through unchanged, so the caller can ask for the next
 * page.
 */
package app.repository

import app.alrevia.UserItem
import app.alrevia.UserListPage
import com.steps.app.steps.v3.domain.model.ResultWrapper
import models.FollowerInfo

class MapFollowersLoad(
    private val repository: MapDataSource,
    private val mapId: String,
    private val cursor: String?,
    private val query: String?,
    private val startTime: Long,
    private val endTime: Long,
) {
    suspend operator fun invoke(): ResultWrapper<UserListPage> {
        // 1) Load cached map to know if current user can manage
        val isManage = (repository.mapRepository as MapRepositoryImpl).getMap(mapId)?.isManage == true

        // 2) Call API and map to UI model
        val result = repository.safeApiCall.safeCall {
            repository.stepsApi.getMapFollowersPageByJoinTime(mapId, cursor, query, startTime, endTime, "role")
        }
        return when (result) {
            is ResultWrapper.GenericError -> result
            is ResultWrapper.Success -> {
                val page = result.value
                val users = page.items.map { item ->
                    // parse role safely and compute can-remove
                    val role = FollowerInfo.values().find { it.name == item.role } ?: FollowerInfo.UNKNOWN
                    // When isManage is false, no row can be removed.
                    val canRemove = isManage && role != FollowerInfo.ADMIN
                    UserItem(item.id, item.image, null, item.name ?: "", role, canRemove)
                }
                ResultWrapper.Success(UserListPage(users, page.cursor, page.total))
            }
        }
    }
}
