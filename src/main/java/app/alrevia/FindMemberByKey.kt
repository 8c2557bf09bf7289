package app.alrevia

// Searches a snapshot of the list, since this runs off the main dispatcher
fun findMemberByKey(repository: UserListViewModel, key: String) = repository.getUserList().toList().firstOrNull { userItem ->
    userItem.id == key
}
