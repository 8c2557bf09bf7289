/*
 * Wraps a post id as share data, reusing it as the parent's id with type "post".
 */
package com.steps.app.steps.v3.domain.model.shareLink

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostObject(
    @SerializedName("post_id")
    @Expose
    val postId: String
) : ShareDataObject(postId, TYPE_POST)
