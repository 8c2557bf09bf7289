/*
 * Decodes a followed user's id, name and optional image URL from snake_case JSON keys, then
 * converts the result to the UI-layer FollowingUser model.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.mapPinCard.FollowingUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class FollowingUserResponse(
    @SerialName("user_id")
    val userId: String,

    @SerialName("user_image_url")
    val userImageUrl: String? = null,

    @SerialName("user_name")
    val username: String
){
    /**
     * Copies each field one to one; when user_image_url was absent, image is null.
     */
    fun toFollowingUser(): FollowingUser{
        return FollowingUser(
            image = userImageUrl,
            userId =  userId,
            username = username
        )
    }
}
