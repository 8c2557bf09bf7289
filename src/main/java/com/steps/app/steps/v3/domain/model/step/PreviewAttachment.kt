package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.attachment.AttachmentObject

class PreviewAttachment(
    @Expose
    @SerializedName("_id")
    val id: String,
    @Expose
    @SerializedName("image_id")
    val imageId: String?,
    @Expose
    @SerializedName("place_id")
    val placeId: String?,
    @Expose
    @SerializedName("uploaded")
    val uploaded: Boolean,
) {
    /**
     * localId and id both take the server _id, and the type is fixed to GOOGLE_IMAGE.
     */
    fun toAttachmentObject(): AttachmentObject {
        return AttachmentObject(
            localId = id,
            id = id,
            type = "GOOGLE_IMAGE",
            imageId = imageId,
        )
    }
}
