package com.steps.app.steps.v3.domain.model.userList

import com.steps.app.steps.v3.domain.model.map.MapFollowersResponse
import models.FollowerInfo as Role

data class MapFollowers(
    val id: String,
    val image: String?,
    val name: String,
    val role: Role,
    val isAllowToModify: Boolean,
) {
    companion object {
        /**
         * Edit permission can only be narrowed here, never granted. A missing name becomes an
         * empty string, so name is never null.
         */
        fun from(response: MapFollowersResponse, isEditAllowed: Boolean): MapFollowers {
            // mapping role (as string) to enum (or Role.UNKNOWN value)
            val role = Role.values().find { it.name == response.role } ?: Role.UNKNOWN
            // adjust for role ADMIN - editing of this role is never allowed
            val localEditAllowed = isEditAllowed && role != Role.ADMIN

            return MapFollowers(
                id = response.id,
                image = response.image,
                name = response.name ?: "",
                role = role,
                isAllowToModify = localEditAllowed
            )
        }
    }
}
