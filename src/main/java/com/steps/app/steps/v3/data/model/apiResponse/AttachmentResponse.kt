/*
 * Holds one attachment record decoded from API JSON by kotlinx.serialization, pairing an image id
 * with optional step, post, map, location and creator ids plus link and upload fields.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the API's snake_case keys onto these properties. Every property except id has a
 * default, so its key may be absent from the JSON, while a missing "_id" makes decoding fail.
 */
@Serializable
data class AttachmentResponse(
    @SerialName("_id")
    var id: String,
    var active: Boolean = false,
    @SerialName("created_at")
    var createdAt: Long = 0,
    @SerialName("creator_id")
    var creatorId: String? = null,
    @SerialName("image_id")
    var imageId: String = "",
    @SerialName("location_id")
    var locationId: String? = null,
    @SerialName("map_id")
    var mapId: String? = null,
    @SerialName("post_id")
    var postId: String? = null,
    @SerialName("step_id")
    var stepId: String? = null,
    var uploaded: Boolean = false,
    @SerialName("photo_reference")
    var photoReference: String? = null,
    @SerialName("html_attributions")
    var htmlAttributions: List<String>? = null,
    var username: String? = null,
    @SerialName("link_suffix")
    val linkSuffix: String? = null,
    @SerialName("thumbnail_link")
    val thumbnailLink: String? = null,
    val link: String? = null,
    val blurhash: String? = null,
)
