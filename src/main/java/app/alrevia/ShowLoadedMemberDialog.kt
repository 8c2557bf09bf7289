/*
 * Looks up a loaded user by id off the main thread and, if found, asks the screen to show either
 * the remove-admin or the make-admin dialog depending on the user's current role, then remembers
 * that user as selected.
 */
package app.alrevia

import com.steps.app.steps.R
import kotlinx.coroutines.withContext

suspend fun showLoadedMemberDialog(repository: UserListViewModel, id: String){
    withContext(repository.defaultDispatcher){
        findMemberByKey(repository, id)
    }?.let {
        if (it.role.isManager()){
            repository.sendAction(ShowRemoveAdminDialogAction(userName = repository.context.getString(R.string.screen_user_remove_admin, it.name), suffix = repository.context.getString(R.string.screen_user_remove_admin_description)))
        }else{
            repository.sendAction(ShowMakeAdminDialogAction(userName = repository.context.getString(R.string.screen_user_make_admin, it.name), suffix = repository.context.getString(R.string.screen_user_make_admin_description)))
        }
        // This is stored only when the user was found, so a missing id leaves the previous
        // selection in place.
        repository.selectedUser = it
    }
}
