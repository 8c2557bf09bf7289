/*
 * One server page of posts, with its paging cursor and total_results count.
 */
package com.steps.app.steps.v3.domain.model.post

import com.google.gson.annotations.SerializedName

class PostResponseRoot(
    val message: String,
    val posts: List<PostResponse>,
    val cursor: String?,
    @SerializedName("total_results")
    val totalResults: Int
)
