/*
 * Describes a post-creation request sent to the server through Gson. Its nullable ids tie the new
 * post to a location, step, shared post, map or parent post. Attachments, text pieces and location
 * parameters carry the content. clientType defaults to Android, and context takes a
 * caller-supplied string for which the companion offers constants. The @Transient fields are
 * skipped by Gson's default exclusion, so superParentId, the flags and the mention-lookup ids stay
 * on the client.
 */
package com.steps.app.steps.v3.domain.model.postCreation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreatePostBody(
    @SerializedName("location_id")
    @Expose
    var locationId: String? = null,
    @SerializedName("step_id")
    @Expose
    var stepId: String? = null,
    @SerializedName("shared_post_id")
    @Expose
    var sharedPostId: String? = null,
    @SerializedName("map_id")
    @Expose
    var mapId: String? = null,
    @SerializedName("parent_post_id")
    @Expose
    var parentPostId: String? = null,
    @SerializedName("attachments")
    @Expose
    var attachments: List<AttachmentRequest>? = null,
    @SerializedName("text_array")
    @Expose
    var textArray: List<TextArrayRequest>? = null,
    @SerializedName("location_parameters")
    @Expose
    var locationParameters: LocationParameters? = null,
    @SerializedName("client_type")
    @Expose
    val clientType: String = "Android",
    var activityId: String? = null,
    @Transient
    val superParentId: String? = null,
    @Transient
    val isAnnouncement: Boolean = false,
    @Transient
    val isFeed: Boolean = false,
    @Transient
    val postIdToFindMentionLocation: String? = null,
    @Transient
    val commentPostIdToFindMentionLocation: String? = null,
    @SerializedName("context")
    @Expose
    val context: String
) {

    /**
     * Returns true when isFeed is set, or when no location, step, shared post, parent or location
     * parameters are given. mapId is not checked, so a body with only mapId and text set still
     * counts as a feed body.
     */
    fun isFeedBody(): Boolean {
        return isFeed || (locationId == null && stepId == null && sharedPostId == null && parentPostId == null && locationParameters == null)
    }

    /**
     * Values for the serialized context field.
     */
    companion object {
        const val CONTEXT_MAP_VIEW = "MAP_VIEW"
        const val CONTEXT_FEED_VIEW = "FEED_VIEW"
        const val CONTEXT_STEP_PROFILE = "STEP_PROFILE"
        const val CONTEXT_POST_PROFILE = "POST_PROFILE"
        const val CONTEXT_VISIT_STATUS_PROFILE = "VISIT_STATUS_PROFILE"
    }
}
