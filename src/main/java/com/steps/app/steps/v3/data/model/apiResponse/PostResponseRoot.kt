/*
 * Holds a decoded posts reply that includes a message. Only the cursor may be absent; leaving out
 * message, posts or total_results fails decoding.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostResponseRoot (
    @SerialName("message")
    val message: String,
    @SerialName("posts")
    val posts: List<PostResponse>,
    @SerialName("cursor")
    val cursor: String? = null,
    @SerialName("total_results")
    val totalResults: Int,
)
