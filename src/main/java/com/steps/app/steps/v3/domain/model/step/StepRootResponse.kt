/*
 * Shape of a Gson step-lookup reply: a found flag, the step itself and a posts list, each optional
 * with a default.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StepRootResponse(
    @field:SerializedName("has_found_step")
    @Expose
    val hasFoundStep: Boolean = false,

    @field:SerializedName("step")
    @Expose
    val step: StepResponse? = null,

    @field:SerializedName("posts_list")
    @Expose
    val postsList: PostListResponse? = null
)
