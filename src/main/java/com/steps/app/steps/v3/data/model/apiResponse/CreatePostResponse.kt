/*
 * Reads a created post's body from JSON under either the post or announcement key.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class CreatePostResponse(
    @JsonNames("post", "announcement")
    val post: PostResponse? = null
)
