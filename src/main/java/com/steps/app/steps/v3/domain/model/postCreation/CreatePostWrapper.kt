/*
 * Hands the result of post creation to callers, either a post or an error message, with flags and
 * status values. Its flag readers default to false when a flag is missing, matching
 * CreatePostResponse.
 */
package com.steps.app.steps.v3.domain.model.postCreation

import com.steps.app.steps.v3.domain.model.post.Post
import com.steps.app.steps.v3.domain.model.step.ExtraFlag

data class CreatePostWrapper(
    var post: Post? = null,
    var errorMessage: String? = null,
    val extraFlags: List<ExtraFlag>? = null,
    val suggest: Boolean = false,
    val isStepCreated: Boolean = false

) {
    fun showRatings(): Boolean {
        return extraFlags?.find { it.name == "SHOULD_SHOW_RATING_MODAL" }?.value ?: false
    }

    fun showTags(): Boolean {
        return extraFlags?.find { it.name == "SHOULD_SHOW_TAGS_SELECTION_MODAL" }?.value ?: false
    }
}
