package app.alrevia

import kotlin.math.min
import models.FollowerInfo

suspend fun UserListViewModel.ReorderUserCoroutine(id: String, newRole: FollowerInfo) {
    var newPosition = -1
    // An owner is moved right after the last owner; any other role keeps the user's current position
    if (newRole.isOwner()) {
        // With no owners, indexOfLast gives -1, so the user goes to index 0.
        newPosition = userList.toList().indexOfLast { it.role.isOwner() }

        // The user is removed before the insert, so one standing above the last owner counts one
        // less: owners at 0 and 2 with the user at 1 put the user at 2, right after them.
        val userIndex = userList.indexOfFirst { it.id == id }
        newPosition = min(newPosition + 1 - (if (userIndex in 0..newPosition) 1 else 0), userList.size - 1)
    } else for ((index, user) in userList.withIndex()) {
        if (user.id == id) {
            newPosition = index

            break
        }
    }

    if (newPosition >= 0) {
        val oldUser = userList.find { it.id == id } ?: return

        userList.remove(oldUser)

        userList.add(newPosition, UserItem(oldUser.id, oldUser.image, oldUser.imageUri, oldUser.name, newRole, oldUser.isMoreOptionsVisible))
    }
}
