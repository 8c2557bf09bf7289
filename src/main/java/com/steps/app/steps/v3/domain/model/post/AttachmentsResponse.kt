/*
 * Wraps one server attachment with its type string and converts the pair into three local forms:
 * the domain Attachment, an AttachmentObject sync record and an AttachmentRealm. All three read
 * from the nested AttachmentResponse and take the type from this wrapper. They differ in how they
 * treat nulls and in which server fields they keep.
 */
package com.steps.app.steps.v3.domain.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.attachment.AttachmentObject
import io.realm.RealmList

class AttachmentsResponse(

    @Expose
    @SerializedName("attachment")
    var attachment: AttachmentResponse,

    @Expose
    @SerializedName("type")
    var type: String

) {

    fun toAttachment(): Attachment {

        // Only this conversion keeps link_suffix, and it maps thumbnail_link to videoThumbnail and
        // link to videoUrl. photoReference stays nullable here, while the id fields fall back to
        // empty strings and localPath is null.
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
     * Both id and localId take the server id, imageId takes the attachment image id, and the record starts
     * as CREATED.
     */
    fun toAttachmentObject(): AttachmentObject {

        // No other attachment field, such as postId or uploaded, is passed to the sync record.
        return AttachmentObject(
            id = attachment.id,
            localId    = attachment.id,
            type       = type,
            imageId     = attachment.imageId,
            syncState = SyncState.CREATED
        )
    }

    /**
     * Mirrors AttachmentResponse.toRealm but also stores the wrapper's type. The video links and
     * link suffix are not kept, so a record read back through AttachmentRealm.toAttachment has
     * null videoThumbnail and videoUrl.
     */
    fun toRealm(): AttachmentRealm {

        var attributions: RealmList<String> = RealmList()

        // Local copy so the nullable property can be smart-cast inside the if.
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
