/*
 * Gson payload pairing an image id with its type, sent as one entry of a post's attachments list.
 */
package com.steps.app.steps.v3.domain.model.postCreation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AttachmentRequest(
    @SerializedName("image_id")
    @Expose
    val imageId: String,
    @SerializedName("type")
    @Expose
    var type: String
)
