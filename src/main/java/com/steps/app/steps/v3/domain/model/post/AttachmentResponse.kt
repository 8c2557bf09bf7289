/*
 * Gson maps a server attachment JSON object onto this class, binding each exposed field to its
 * snake_case key, and toRealm turns it into an AttachmentRealm for local storage. Nullable server
 * strings are flattened to empty strings on the way, because AttachmentRealm keeps those fields
 * non-null.
 */
package com.steps.app.steps.v3.domain.model.post

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.RealmList

class AttachmentResponse(

        @Expose
        @SerializedName("_id")
        var id: String,

        @Expose
        @SerializedName("active")
        var active: Boolean,

        @Expose
        @SerializedName("created_at")
        var createdAt: Long,

        @Expose
        @SerializedName("creator_id")
        var creatorId: String?,

        @Expose
        @SerializedName("image_id")
        var imageId: String,

        @Expose
        @SerializedName("location_id")
        var locationId: String? = null,

        @Expose
        @SerializedName("map_id")
        var mapId: String? = null,

        @Expose
        @SerializedName("post_id")
        var postId: String? = null,

        @Expose
        @SerializedName("step_id")
        var stepId: String? = null,

        @Expose
        @SerializedName("uploaded")
        var uploaded: Boolean,

        @Expose
        @SerializedName("photo_reference")
        var photoReference: String?,

        @Expose
        @SerializedName("html_attributions")
        var htmlAttributions: List<String>?,

        @Expose
        @SerializedName("username")
        var username: String?,

        @Expose
        @SerializedName("link_suffix")
        val linkSuffix: String?,

        @Expose
        @SerializedName("thumbnail_link")
        val thumbnailLink: String?,

        @Expose
        @SerializedName("link")
        val link: String?
) {

    /**
     * type is not passed, so the record keeps AttachmentRealm's empty default. The link_suffix,
     * thumbnail_link and link values are dropped.
     */
    fun toRealm(): AttachmentRealm {

        var attributions: RealmList<String> = RealmList()

        // Copied into a local val because a mutable property cannot be smart-cast to non-null
        // after the check.
        val attributionList = htmlAttributions

        // A missing or null html_attributions key leaves the RealmList empty rather than null.
        if (attributionList != null) {
            attributions.addAll(attributionList)
        }

        // localPath is set empty because the response carries no local path. For example, a null
        // location_id ends up as locationId "".
        return AttachmentRealm(
            id               = id,
            active           = active,
            createdAt        = createdAt,
            creatorId        = creatorId ?: "",
            imageId          = imageId,
            locationId       = locationId ?: "",
            mapId            = mapId ?: "",
            postId           = postId ?: "",
            stepId           = stepId ?: "",
            uploaded         = uploaded,
            photoReference   = photoReference ?: "",
            htmlAttributions = attributions,
            localPath        = "",
            username         = username
        )
    }
}
