/*
 * Holds one clap entry decoded from JSON, mapping snake_case keys such as _id to Kotlin property
 * names.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name and image may be missing; a payload that lacks any of the four id fields fails to
 * decode.
 */
@Serializable
data class ClapsResponse(
    @SerialName("_id")
    val id: String,

    @SerialName("post_id")
    val postId: String,

    @SerialName("user_id")
    val userId: String,

    @SerialName("map_id")
    val mapId: String,

    @SerialName("display_name")
    val name: String? = null,

    val image: String? = null
)
