/*
 * Holds a followed user's nullable image, user ID and username.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.mapPinCard.FollowingUser

import kotlinx.serialization.Serializable

@Serializable
data class FollowingUserRoom(
    val image: String?,
    val userId: String?,
    val username: String?
) {
    /**
     * Copies all three fields into FollowingUser unchanged, including nulls.
     */
    fun toModel() = FollowingUser(
        image,
        userId,
        username
    )
}
