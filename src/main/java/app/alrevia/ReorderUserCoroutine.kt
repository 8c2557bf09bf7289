package app.alrevia

import Be.J_2
import kotlin.math.min
import models.FollowerInfo

suspend fun UserListViewModel.ReorderUserCoroutine(id: String, newRole: FollowerInfo) {
    var newPosition = -1
    // An owner is moved right after the last owner; any other role keeps the user's current position
    if (newRole.isOwner()) {
        // With no owners, indexOfLast gives -1, so the user goes to index 0.
        newPosition = J_2.V(userList).indexOfLast { it.role.isOwner() }

        // Size 5 with the last owner at 4 gives 5, clamped to 4, the last index once the user is
        // removed.
        newPosition = min(newPosition + 1, userList.size - 1)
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
