package app.alrevia

import app.notifications.ListTransform
import java.util.LinkedList
import kotlinx.coroutines.withContext

private suspend fun UserListViewModel.LoadUsersCoroutine(items: LinkedList<UserItem>) {
    // State is updated only after loadUsersBlock returns on defaultDispatcher.
    val users = withContext(defaultDispatcher) {
        loadUsersBlock(items)
    }

    updateState(ListTransform(users, 16))
}
