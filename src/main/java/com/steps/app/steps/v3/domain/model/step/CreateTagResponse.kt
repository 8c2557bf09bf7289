/*
 * Gson model of a tag creation reply: a success flag, false when absent, and the created tags.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateTagResponse {
    @SerializedName("success")
    @Expose
    val isSuccess: Boolean = false

    @SerializedName("tags")
    @Expose
    val tags: List<CreateTagResponseItem>? = null
}
