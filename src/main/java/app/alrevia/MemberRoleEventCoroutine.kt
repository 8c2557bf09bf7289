/*
 * Sends an analytics event when a map role changes: AdminAddedEvent if the new role counts as
 * member, otherwise AdminRemovedEvent, each run on the tracker's dispatcher.
 */
package app.alrevia

import app.analytics2.AdminAddedEvent
import app.analytics2.AdminRemovedEvent
import com.steps.app.steps.v3.data.model.apiResponse.UserResponse
import com.steps.app.steps.v3.ui.model.map.StMap
import kotlinx.coroutines.withContext
import models.FollowerInfo

suspend fun memberRoleEventCoroutine(
    viewModel: UserListViewModel,
    mapId: String,
    role: FollowerInfo,
) {
    // A missing cached user, an unknown map or a map without a name ends the call with no event
    // sent.
    val user: UserResponse = viewModel.userRepository.getCachedUser() ?: return
    val map: StMap = viewModel.mapRepository.getMap(mapId) ?: return
    val mapName: String = map.name ?: return
    val events = viewModel.events
    if (role.isMember()) {
        // The role reported is the cached user's own from getUserRole: creator gives Manager,
        // isManage Admin, isFollowing Member.
        withContext(
            events.dispatcher,
            AdminAddedEvent(
                null,
                mapName,
                user.username.orEmpty(),
                UserListViewModel.getUserRole(map, user.id),
                events,
            )
        )
    } else {
        withContext(
            events.dispatcher,
            AdminRemovedEvent(
                null,
                mapName,
                user.username.orEmpty(),
                UserListViewModel.getUserRole(map, user.id),
                events,
            )
        )
    }
}
