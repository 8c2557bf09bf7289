/*
 * Request body pairing a text and its type with user, step and place ids.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null and stay mutable.
 */
@Serializable
data class TextArrayRequest(
    var text: String? = null,
    @SerialName("text_type")
    var textType: String? = null,
    @SerialName(("user_id"))
    var userId: String? = null,
    @SerialName("step_id")
    var stepId: String? = null,
    @SerialName("place_id")
    var placeId: String? = null,
)
