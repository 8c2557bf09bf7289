/*
 * Gson-read page of posts with a paging cursor and total result count; every property has a
 * default, so a missing key yields null or 0.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.post.PostResponse

import java.util.ArrayList

class PostListResponse(
    @Expose
    @SerializedName("cursor")
    val cursor: String? = null,
    @Expose
    @SerializedName("posts")
    val posts: ArrayList<PostResponse>? = null,
    @Expose
    @SerializedName("total_results")
    val totalResult: Int = 0
)
