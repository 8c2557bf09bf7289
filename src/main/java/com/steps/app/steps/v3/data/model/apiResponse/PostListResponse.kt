/*
 * Holds one decoded page of posts, with a cursor and a total count. Every field has a default, so
 * a reply that leaves out any key still decodes.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import java.util.ArrayList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostListResponse(
    @SerialName("cursor")
    val cursor: String? = null,
    @SerialName("posts")
    val posts: ArrayList<PostResponse>? = null,
    @SerialName("total_results")
    val totalResult: Int = 0,
)
