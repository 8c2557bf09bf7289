/*
 * Gson model of the step mention fields, mapped from snake_case JSON keys. toRealm turns it
 * straight into a StepsMentionsRealm without passing through StepsMentions.
 */
package com.steps.app.steps.v3.domain.model.post

import com.google.gson.annotations.SerializedName

class StepsMentionsResponse(
    @SerializedName("is_mentioned_in_current_post")
    val isMentionedInCurrentPost: Boolean,
    @SerializedName("mentions_count")
    val mentionsCount: Int,
    @SerializedName("step_id")
    val stepId: String?,
    @SerializedName("step_title")
    val stepTitle: String?,
) {

    fun toRealm() = StepsMentionsRealm(
        isMentionedInCurrentPost = isMentionedInCurrentPost,
        mentionsCount = mentionsCount,
        stepId = stepId,
        stepTitle = stepTitle
    )
}
