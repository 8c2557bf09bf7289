/*
 * Serializable request body pairing an image id, encoded as image_id, with a mutable type string.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AttachmentRequest(
    @SerialName("image_id")
    val imageId: String,
    var type: String,
)
