/*
 * Decodes optional menu image attachments and their total count, then maps them to
 * MenuImagesListRoom.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.MenuImagesListRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MenuImagesListResponse(
    @SerialName("posts_attachments")
    val postsAttachments: List<AttachmentsResponse>? = null,
    @SerialName("total_results")
    val totalResults: Int? = null
){
    /**
     * A null attachment list stays null, while an empty one maps to an empty list, keeping order.
     */
    fun toRoom() = MenuImagesListRoom(
        postsAttachments = postsAttachments?.map{ it.toRoom() },
        totalResults = totalResults
    )
}
