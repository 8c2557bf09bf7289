/*
 * Models the JSON reply to an attachment upload; every field is nullable and defaults to null, so
 * absent keys decode as null.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Decoding reads id from either the "_id" or the "id" key.
 */
@Serializable
data class UploadAttachmentResponse(
    @JsonNames("_id", "id")
    val id:String? = null,
    val message: String? = null,
    val url: String? = null,
    @SerialName("image_id")
    val imageId: String ? = null,
    @SerialName("request_id")
    val requestId: String ? = null,
)
