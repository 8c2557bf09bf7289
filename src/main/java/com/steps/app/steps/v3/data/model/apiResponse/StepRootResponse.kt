/*
 * Wraps a step lookup's result: a found flag, plus an optional step and an optional posts list.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so missing keys decode as false or null.
 */
@Serializable
data class StepRootResponse(
    @SerialName("has_found_step") val hasFoundStep: Boolean = false,
    val step: StepResponse? = null,
    @SerialName("posts_list") val postsList: PostListResponse? = null
)
