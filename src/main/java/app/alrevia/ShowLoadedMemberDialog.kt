package app.alrevia

import kotlinx.coroutines.withContext

suspend fun showLoadedMemberDialog(repository: UserListViewModel, id: String){
    // The lookup runs on the default dispatcher; an unknown id shows no dialog and leaves
    // selectedUser unchanged.
    withContext(repository.defaultDispatcher){
        findMemberByKey(repository, id)
    }?.let {
        // Managers get the remove-admin dialog; everyone else gets make-admin.
        if (it.role.isManager()){
            repository.sendAction(ShowRemoveAdminDialogAction(repository.context.getString(R.string.screen_user_remove_admin, it.name),repository.context.getString(R.string.screen_user_remove_admin_description)))
        }else{
            repository.sendAction(ShowMakeAdminDialogAction(repository.context.getString(R.string.screen_user_make_admin, it.name),repository.context.getString(R.string.screen_user_make_admin_description)))
        }
        repository.selectedUser = it
    }
}
