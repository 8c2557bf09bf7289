/*
 * Loads the first page of a user list from the source the request names, on the repository's IO
 * dispatcher, and replaces the pending list with it. Unlike appending, a failed load becomes an
 * empty page, so the list is cleared and shown empty rather than left as it was. ReloadStepsJob
 * wraps the same work as a coroutine body for a scope to launch.
 */
package app.alrevia

import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun reloadSteps(data: UserListRequestData, repository: UserListViewModel, pendingUsers: UserListViewModel) =
    (data.from.let { from ->
        when (from) {
            is ClapsUserList -> withContext(repository.userListRepository.ioDispatcher) { repository.userListRepository.get(data.query, from.postId, data.cursor) }
            is FollowersUserList -> withContext(repository.userListRepository.ioDispatcher) { repository.userListRepository.fetchFollowers(data.query, from.mapId, data.cursor) }
            is NewMembersList -> withContext(repository.userListRepository.ioDispatcher) { repository.userListRepository.fetchPreview(from.activityId, data.cursor) }
            is MemberListTimeRange -> withContext(repository.userListRepository.ioDispatcher){repository.userListRepository.load(data.query, from.mapId, data.cursor, from.timeFrom, from.timeTo)}
            else -> ResultWrapper.Success(value = emptyList<UserItem>())
        }
    }).let {
        // A failed result becomes a page with no items, so the steps below clear the list. A
        // success whose data is not a UserListPage still yields null and changes nothing.
        if (it.isSuccess) it.data as? UserListPage else UserListPage(items = emptyList())
    }?.also {
        repository.pendingUsers.value.cursor = it.cursor
        repository.pendingUsers.value.total = it.total
        pendingUsers.getUserList().clear()
        pendingUsers.getUserList().addAll(it.items)
        pendingUsers.showUsers(pendingUsers.getUserList())
    }

/** The first page's load as the coroutine body that UserListViewModel launches. */
fun ReloadStepsJob(data: UserListRequestData, repository: UserListViewModel, completion: Any?, pendingUsers: UserListViewModel): suspend CoroutineScope.() -> Unit =
    { reloadSteps(data, repository, pendingUsers) }
