/*
 * Decodes a step's mention data from snake_case keys and converts it to the UI model
 * StepsMentions.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.post.StepsMentions

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields have defaults, so an empty object decodes as not mentioned, count zero and a null
 * step.
 */
@Serializable
data class StepsMentionsResponse (
    @SerialName("is_mentioned_in_current_post")
    val isMentionedInCurrentPost: Boolean = false,
    @SerialName("mentions_count")
    val mentionsCount: Int = 0,
    @SerialName("step_id")
    val stepId: String? = null,
    @SerialName("step_title")
    val stepTitle: String? = null
){
    /**
     * Copies each field across unchanged.
     */
    fun toModel() = StepsMentions(
        isMentionedInCurrentPost = isMentionedInCurrentPost,
        mentionsCount = mentionsCount,
        stepId = stepId,
        stepTitle = stepTitle
    )
}
