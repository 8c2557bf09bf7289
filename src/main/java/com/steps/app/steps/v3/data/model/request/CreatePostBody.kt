/*
 * Request body for creating a post, serialized with kotlinx.serialization so that camelCase
 * properties become snake_case JSON keys. Every field has a default except context, so a caller
 * must supply only that. clientType is always encoded as "Android" unless overridden.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreatePostBody(
    @SerialName("location_id")
    var locationId: String? = null,
    @SerialName("step_id")
    var stepId: String? = null,
    @SerialName("shared_post_id")
    var sharedPostId: String? = null,
    @SerialName("map_id")
    var mapId: String? = null,
    @SerialName("parent_post_id")
    var parentPostId: String? = null,
    var attachments: List<AttachmentRequest>? = null,
    @SerialName("text_array")
    var textArray: List<TextArrayRequest>? = null,
    @SerialName("location_parameters")
    var locationParameters: LocationParameters? = null,
    // Always written, even when it still holds the default value
    @EncodeDefault
    @SerialName("client_type")
    val clientType: String = "Android",
    @SerialName("context")
    val context: String
) {
    /**
     * Context values defined for the context field; the constructor takes any string, so callers
     * pass one of these.
     */
    companion object {
        const val CONTEXT_FEED_VIEW = "FEED_VIEW"
        const val CONTEXT_MAP_VIEW = "MAP_VIEW"
        const val CONTEXT_POST_PROFILE = "POST_PROFILE"
        const val CONTEXT_STEP_PROFILE = "STEP_PROFILE"
    }
}
