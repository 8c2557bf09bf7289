/*
 * Loads one page of a map's followers as UserItems. It reads the stored map first to learn whether
 * it can be managed, then requests the page with the query, cursor and "role". Errors pass through
 * unchanged, and a success keeps the response cursor and total in a UserListPage.
 */
package app.repository

import app.alrevia.UserItem
import app.alrevia.UserListPage
import com.steps.app.steps.v3.domain.model.ResultWrapper
import com.steps.app.steps.v3.ui.model.map.StMap
import models.FollowerInfo
import models.MapRepository

suspend fun MapDataSource.fetchMapFollowers(
    query: String?,
    mapId: String,
    cursor: String?
): ResultWrapper<UserListPage> {
    // An empty query becomes null, so "" and null search alike.
    val searchQuery = query?.takeIf { it.isNotEmpty() }
    val stmap = mapRepository.getMapObject(mapId)
    // A null manage flag counts as false, so no item shows more options.
    val canManage = stmap.isManage() ?: false

    return when (val result = safeApiCall.safeCall { stepsApi.getMapFollowersPage(mapId, searchQuery, cursor, "role") }) {
        is ResultWrapper.GenericError -> result

        is ResultWrapper.Success -> {
            val response = result.value
            // A role must match a FollowerInfo name exactly, case included; any other role becomes
            // UNKNOWN.
            val userItems = response.items.map { item ->
                val role = FollowerInfo.values().find { it.name == item.role } ?: FollowerInfo.UNKNOWN
                UserItem(
                    id = item.id,
                    image = item.image,
                    name = item.name ?: "",
                    role = role,
                    // ADMIN members are never individually manageable.
                    isMoreOptionsVisible = canManage && role != FollowerInfo.ADMIN
                )
            }
            val page = UserListPage(
                items = userItems,
                cursor = response.cursor,
                total = response.total
            )
            ResultWrapper.Success(page)
        }
    }
}

/** The stored map, loaded when it is not stored yet. */
private suspend fun MapRepository.getMapObject(mapId: String) = loadStMap(mapId)

/** The map's manage flag under its Java getter's name. */
private fun StMap.isManage() = isManage
