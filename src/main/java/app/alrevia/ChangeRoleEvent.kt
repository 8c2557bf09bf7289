package app.alrevia

import models.FollowerInfo

/** A role change that the user list makes on a map. */
sealed class ChangeRoleEvent {
    /** The selected user's role on the map [groupId] was asked to become [role]. */
    data class Change(val groupId: String, val role: FollowerInfo) : ChangeRoleEvent()
}
