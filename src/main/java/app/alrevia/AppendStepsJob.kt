/*
 * Fetches the next page of users from whichever list source the request names, running the
 * repository call on its IO dispatcher, and appends that page to the pending list before redrawing
 * it. The page's cursor and total are stored so the next call can continue from where this one
 * ended.
 */
package app.alrevia

import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.withContext

suspend fun appendSteps(data: UserListRequestData, repository: UserListViewModel, pendingUsers: UserListViewModel) =
    (data.from.let { from ->
        when (from) {
            is ClapsUserList -> withContext(repository.userListRepository.ioDispatcher) { repository.userListRepository.get(data.query, from.postId, data.cursor) }
            is FollowersUserList -> withContext(repository.userListRepository.ioDispatcher) { repository.userListRepository.fetchFollowers(data.query, from.mapId, data.cursor) }
            is NewMembersList -> withContext(repository.userListRepository.ioDispatcher) { repository.userListRepository.fetchPreview(from.activityId, data.cursor) }
            is MemberListTimeRange -> withContext(repository.userListRepository.ioDispatcher){repository.userListRepository.load(data.query, from.mapId, data.cursor, from.timeFrom, from.timeTo)}
            else -> ResultWrapper.Success(value = emptyList<UserItem>())
        }
    }).let {
        // A failed load, or a success whose data is not a UserListPage, yields null and
        // skips the update.
        if (it.isSuccess) it.data as? UserListPage else null
    }?.also {
        repository.pendingUsers.value.cursor = it.cursor
        repository.pendingUsers.value.total = it.total
        // Items are added after the existing ones rather than replacing them, and a failed load
        // leaves both the list and the cursor untouched.
        pendingUsers.getUserList().addAll(it.items)
        pendingUsers.showUsers(pendingUsers.getUserList())
    }
