/*
 * Decodes a page of posts into PostResponse entries, with an optional cursor.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * total_results has no default, so decoding fails if that key is missing.
 */
@Serializable
data class CommentsList(
    val posts: List<PostResponse>,
    val cursor: String? = null,
    @SerialName("total_results")
    val totalResults: Int
)
