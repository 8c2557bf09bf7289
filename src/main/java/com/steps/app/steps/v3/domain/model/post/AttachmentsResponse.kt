package com.steps.app.steps.v3.domain.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.attachment.AttachmentObject
import io.realm.RealmList

/**
 * The type sits on the wrapper, not on the inner attachment, so it is read from here.
 */
class AttachmentsResponse(

    @Expose
    @SerializedName("attachment")
    var attachment: AttachmentResponse,

    @Expose
    @SerializedName("type")
    var type: String

) {

    /**
     * Unlike toRealm, photoReference keeps its null, localPath is null, and thumbnailLink and link
     * map to videoThumbnail and videoUrl.
     */
    fun toAttachment(): Attachment {

        return Attachment(
            id               = attachment.id,
            active           = attachment.active,
            createdAt        = attachment.createdAt,
            creatorId        = attachment.creatorId ?: "",
            imageId          = attachment.imageId,
            locationId       = attachment.locationId ?: "",
            mapId            = attachment.mapId ?: "",
            postId           = attachment.postId ?: "",
            stepId           = attachment.stepId ?: "",
            uploaded         = attachment.uploaded,
            photoReference   = attachment.photoReference,
            htmlAttributions = attachment.htmlAttributions?.toList() ?: emptyList(),
            localPath        = null,
            username         = attachment.username,
            type             = type,
            linkSuffix       = attachment.linkSuffix,
            videoThumbnail   = attachment.thumbnailLink,
            videoUrl         = attachment.link
        )
    }

    /**
     * Both externalId and modelId take the server id, lastId takes imageId, and the record starts
     * as CREATED.
     */
    fun toAttachmentObject(): AttachmentObject {

        return AttachmentObject(
            externalId = attachment.id,
            modelId    = attachment.id,
            type       = type,
            lastId     = attachment.imageId,
            syncStatus = SyncState.CREATED
        )
    }

    /**
     * This carries type, which AttachmentResponse.toRealm drops. linkSuffix and the video links
     * are still not stored.
     */
    fun toRealm(): AttachmentRealm {

        var attributions: RealmList<String> = RealmList()

        val attributionList = attachment.htmlAttributions

        if (attributionList != null) {
            attributions.addAll(attributionList)
        }

        return AttachmentRealm(
            id               = attachment.id,
            active           = attachment.active,
            createdAt        = attachment.createdAt,
            creatorId        = attachment.creatorId ?: "",
            imageId          = attachment.imageId,
            locationId       = attachment.locationId ?: "",
            mapId            = attachment.mapId ?: "",
            postId           = attachment.postId ?: "",
            stepId           = attachment.stepId ?: "",
            uploaded         = attachment.uploaded,
            photoReference   = attachment.photoReference ?: "",
            htmlAttributions = attributions,
            localPath        = "",
            username         = attachment.username,
            type             = type
        )
    }
}
