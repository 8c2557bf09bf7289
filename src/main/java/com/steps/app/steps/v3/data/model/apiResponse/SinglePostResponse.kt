/*
 * Decodes a post with its comment list, read from comments_list; all three fields are required.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SinglePostResponse(
    val message: String,
    val post: PostResponse,
    @SerialName("comments_list")
    val commentsList: CommentsList
)
