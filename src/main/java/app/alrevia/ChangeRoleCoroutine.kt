/*
 * Applies a role change on the default dispatcher, then shows the reordered user list.
 */
package app.alrevia

import kotlinx.coroutines.withContext
import models.FollowerInfo

suspend fun UserListViewModel.ChangeRoleCoroutine(id: String, newRole: FollowerInfo) {
    withContext(defaultDispatcher) {
        ReorderUserCoroutine(id, newRole)
    }

    showUsers(userList)
}
