/*
 * Gson maps an upload reply onto this class: id comes from either "_id" or "id", while message,
 * url, image_id and request_id may be absent and then stay null.
 */
package com.steps.app.steps.v3.domain.model.attachment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UploadAttachmentResponse(
        @SerializedName(value = "_id", alternate = ["id"]) @Expose val id: String,
        @SerializedName(value = "message") @Expose val message: String? = null,
        @SerializedName(value = "url") @Expose val url: String? = null,
        @SerializedName(value = "image_id") @Expose val imageId: String? = null,
        @SerializedName(value = "request_id") @Expose val requestId: String? = null
)
