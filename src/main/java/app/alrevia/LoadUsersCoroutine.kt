package app.alrevia

import app.notifications.ListTransform
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

private suspend fun UserListViewModel.LoadUsersCoroutine(items: LinkedList<UserItem>) {
    // State is updated only after loadUsersBlock returns on defaultDispatcher.
    val users = withContext(defaultDispatcher) {
        loadUsersBlock(items)
    }

    updateState(ListTransform(users, 16))
}

/** A snapshot of the loaded users, so the state does not share the list that later pages change. */
private fun loadUsersBlock(items: LinkedList<UserItem>): List<UserItem> = items.toList()

/** The users' display as the coroutine body that UserListViewModel launches. */
fun LoadUsersCoroutine(viewModel: UserListViewModel, items: LinkedList<UserItem>, completion: Any?): suspend CoroutineScope.() -> Unit =
    { viewModel.LoadUsersCoroutine(items) }
