/*
 * Holds the arguments for creating a post, both as a kotlinx-serializable value and as a
 * Parcelable written and read by hand. toBody turns it into the request body. writeToParcel and
 * CREATOR must keep the same field order, because a Parcel is read back by position.
 */
package com.steps.app.steps.v3.data.worker.workerArgs

import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.data.model.request.AttachmentRequest
import com.steps.app.steps.v3.data.model.request.CreatePostBody
import com.steps.app.steps.v3.data.model.request.TextArrayRequest
import com.steps.app.steps.v3.ui.model.attachment.AttachmentObject

@kotlinx.serialization.Serializable
data class CreatePostParam(
    val content: String,
    val context: String,
    val parentPostId: String? = null,
    val mapId: String? = null,
    val locationId: String? = null,
    val stepId: String? = null,
    val attachments: List<AttachmentObject> = emptyList()
) : Parcelable {
    /**
     * The body's attachments come only from the images argument, and this object's own attachments
     * list is ignored here. Content always becomes a one-element text array.
     */
    fun toBody(images: List<AttachmentRequest>) = CreatePostBody(
        textArray = listOf(TextArrayRequest(content)),
        attachments = images,
        context = context,
        parentPostId = parentPostId,
        mapId = mapId,
        locationId = locationId,
        stepId = stepId
    )


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(context)
        dest.writeString(parentPostId)
        dest.writeString(mapId)
        dest.writeString(locationId)
        dest.writeString(stepId)
        // Size followed by each attachment, without per-item null markers
        dest.writeInt(attachments.size)
        for (attachment in attachments) {
            attachment.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePostParam> = object : Parcelable.Creator<CreatePostParam> {
            // Reads fields in the exact order writeToParcel wrote them. Content and context are
            // asserted non-null, so a null there throws, while the four ids may come back null.
            override fun createFromParcel(parcel: Parcel): CreatePostParam {
                return CreatePostParam(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { size ->
                        ArrayList<AttachmentObject>(size).apply {
                            // Each item is read through AttachmentObject's own creator, matching
                            // the per-item writeToParcel calls. A size of zero yields an empty
                            // list.
                            repeat(size) {
                                add(AttachmentObject.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<CreatePostParam?> {
                return arrayOfNulls(size)
            }
        }
    }
}
