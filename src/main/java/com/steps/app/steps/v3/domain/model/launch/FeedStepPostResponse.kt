/*
 * Gson-mapped pairing of a post type string with its FeedPostResponse.
 */
package com.steps.app.steps.v3.domain.model.launch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FeedStepPostResponse(

    @SerializedName("type")
    @Expose
    val type: String,

    @SerializedName("post")
    @Expose
    val post: FeedPostResponse,

    ) {
    /**
     * Type strings to compare against type; since type is a plain String, unknown values still
     * deserialize unchanged.
     */
    companion object {
        const val POST_TYPE_TEXT_AND_IMAGE = "TEXT_AND_IMAGE"
        const val POST_TYPE_ONLY_VIDEO = "ONLY_VIDEO"
        const val POST_TYPE_ONLY_IMAGE = "ONLY_IMAGE"
        const val POST_TYPE_ONLY_TEXT = "ONLY_TEXT"
        const val POST_TYPE_VIDEO = "POST_TYPE_VIDEO"
    }
}
