/*
 * Promotes a user to manager for the given map by calling changeRole on the IO dispatcher, then
 * reports the outcome. On success it shows a message and starts a local role update; on a generic
 * error it sends an error action.
 */
package app.alrevia

import androidx.lifecycle.viewModelScope
import com.steps.app.steps.R
import com.steps.app.steps.v3.domain.model.ResultWrapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import models.FollowerInfo

suspend fun requestAccessAsManager(repository: UserListViewModel, mapId: String, userItem: UserItem, pendingUsers: UserListViewModel){
    withContext(repository.userListRepository.ioDispatcher){
        changeRole(userItem.id, FollowerInfo.MANAGER, repository.userListRepository, mapId)
    }.let {
        when (it) {
            is ResultWrapper.Success -> {
                pendingUsers.sendAction(ShowMessageAction(R.string.screen_user_role_manager))
                repository.viewModelScope.launch { repository.updateUserRole(it.value.userId, it.value.role) }
            }
            is ResultWrapper.GenericError -> repository.sendAction(ErrorAction(error = it.error))
        }
    }
    // The role-change event is emitted whatever the outcome, in a launched coroutine so this
    // function does not wait on emit.
    repository.viewModelScope.launch {
        repository.roleChangeEvents.emit(ChangeRoleEvent.Change(groupId = mapId, role = FollowerInfo.MANAGER))
    }
}
