/*
 * Stores an attachment as a Realm object and turns it back into the domain Attachment. Every
 * constructor parameter has a default, which gives Kotlin the no-argument constructor Realm needs.
 * The class is open so Realm can subclass it. Text fields default to empty strings rather than
 * null, except username and the two video fields.
 */
package com.steps.app.steps.v3.domain.model.post

import android.net.Uri
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AttachmentRealm(

    @PrimaryKey
    var id:               String               = "",
    var active:           Boolean              = false,
    var createdAt:        Long                 = 0,
    var creatorId:        String               = "",
    var imageId:          String               = "",
    var locationId:       String               = "",
    var mapId:            String               = "",
    var postId:           String               = "",
    var stepId:           String               = "",
    var uploaded:         Boolean              = false,
    var photoReference:   String               = "",
    var htmlAttributions: RealmList<String>    = RealmList(),
    var localPath:        String               = "",
    var username:         String?              = null,
    var type:             String               = "",
    var videoThumbnail:   String?              = null,
    var videoUrl:         String?              = null

) : RealmObject() {

    /**
     * Copies each field across one to one. The RealmList becomes a plain List through toList, and
     * localPath is parsed into a Uri, so the returned Attachment holds no Realm types.
     */
    fun toAttachment(): Attachment {

        return Attachment(
            id               = id,
            active           = active,
            createdAt        = createdAt,
            creatorId        = creatorId,
            imageId          = imageId,
            locationId       = locationId,
            mapId            = mapId,
            postId           = postId,
            stepId           = stepId,
            uploaded         = uploaded,
            photoReference   = photoReference,
            htmlAttributions = htmlAttributions.toList(),
            localPath        = Uri.parse(localPath),
            username         = username,
            type             = type,
            videoThumbnail   = videoThumbnail,
            videoUrl         = videoUrl
        )
    }
}
