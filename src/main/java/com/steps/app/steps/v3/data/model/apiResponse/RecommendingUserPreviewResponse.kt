/*
 * Decodes a recommending user's preview from JSON, whose snake_case keys map onto four nullable
 * fields, and turns it into the Room model with the same four values.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.RecommendingUserPreviewRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendingUserPreviewResponse(
    @SerialName("user_image_url")
    val userImageUrl: String? = null,

    @SerialName("user_image_blurhash")
    val userImageBlurhash: String? = null,

    @SerialName("user_name")
    val userName: String? = null,

    @SerialName("user_first_name")
    val userFirstName: String? = null
) {
    /**
     * Copies each field unchanged, so a key missing from the response stays null in the Room
     * object.
     */
    fun toRoom() = RecommendingUserPreviewRoom(
        userImageUrl = this.userImageUrl,
        userImageBlurhash = this.userImageBlurhash,
        userName = this.userName,
        userFirstName = this.userFirstName
    )
}
