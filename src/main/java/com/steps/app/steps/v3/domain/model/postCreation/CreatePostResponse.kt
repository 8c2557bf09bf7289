/*
 * Holds the server's reply to post creation as parsed by Gson. The post field accepts either a
 * post or an announcement key. Extra flags are looked up by name to decide which follow-up modals
 * to show. The flags can also be changed in place through updateRatings.
 */
package com.steps.app.steps.v3.domain.model.postCreation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.post.PostResponse
import com.steps.app.steps.v3.domain.model.step.ExtraFlag
import com.steps.app.steps.v3.domain.model.step.StepResponse

class CreatePostResponse(
    @SerializedName("step")
    @Expose
    val step: StepResponse? = null,
    @SerializedName("location")
    @Expose
    val location: StepResponse? = null,
    @SerializedName(value = "post", alternate = ["announcement"])
    @Expose
    val post: PostResponse? = null,
    @SerializedName("extra_flags")
    @Expose
    val extraFlags: List<ExtraFlag>? = null,

    @SerializedName("is_post_created")
    @Expose
    val isPostCreated: Boolean?,

    @SerializedName("is_step_created")
    @Expose
    val isStepCreated: Boolean?

) {
    /**
     * Gives false when the list or the flag is missing; if names repeat, find uses the first
     * match.
     */
    fun showRatings(): Boolean {
        return extraFlags?.find { it.name == "SHOULD_SHOW_RATING_MODAL" }?.value ?: false
    }
    fun showTags(): Boolean {
        return extraFlags?.find { it.name == "SHOULD_SHOW_TAGS_SELECTION_MODAL" }?.value ?: false
    }
    /**
     * ANDs the flag with shouldShow, so it can only turn true to false: current true and
     * shouldShow false gives false, and current false stays false. Nothing happens when the flag
     * is absent.
     */
    fun updateRatings(shouldShow: Boolean) {
        extraFlags?.find { it.name == "SHOULD_SHOW_RATING_MODAL" }?.value = showRatings() && shouldShow
    }

}
