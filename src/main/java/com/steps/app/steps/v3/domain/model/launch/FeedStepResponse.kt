/*
 * Gson-mapped feed step that copies itself into a StepRealm. toStepRealm creates a new StepRealm
 * and assigns it field by field, turning nullable flags and counts into false or 0. geocodeAddress
 * and posts stay on this response and are not carried into the StepRealm.
 */
package com.steps.app.steps.v3.domain.model.launch

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.step.GeocodeAddressResponse
import com.steps.app.steps.v3.domain.model.step.StepRealm

/**
 * Some parameters have no default, so the class has no no-arg constructor and Gson builds it
 * without running the Kotlin defaults. A count or flag whose key is absent therefore arrives as
 * null, not 0, which the nullable types allow.
 */
class FeedStepResponse(

    @SerializedName("_id")
    @Expose
    val id: String,

    @SerializedName("address")
    @Expose
    val address: String?,

    @SerializedName("created_at")
    @Expose
    var createdAt: Long,

    @SerializedName("creator_id")
    @Expose
    var creatorId: String? = null,

    @SerializedName("did_user_reviewed_the_step")
    @Expose
    val didUserReviewedStep: Boolean = false,

    @SerializedName("did_user_rated_the_step")
    @Expose
    val didUserRatedTheStep: Boolean = false,

    @SerializedName("geocode_address")
    @Expose
    var geocodeAddress: GeocodeAddressResponse? = null,

    @SerializedName("location_id")
    @Expose
    val locationId: String? = null,

    @SerializedName("lon")
    @Expose
    var lon: Double,

    @SerializedName("lat")
    @Expose
    var lat: Double,

    @SerializedName("map_id")
    @Expose
    var mapId: String? = null,

    @SerializedName("map_name")
    @Expose
    var mapName: String? = null,

    @SerializedName("thumbnail_image_id")
    @Expose
    val thumbnailImageId: String? = null,

    @SerializedName("tile_id")
    @Expose
    val tileId: String? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("user_visit_status")
    @Expose
    val userVisitStatus: String? = null,

    @SerializedName("posts")
    @Expose
    val posts: List<FeedStepPostResponse>? = null,

    @SerializedName("is_liked_by_user")
    @Expose
    var isLikedByUser: Boolean? = null,

    @SerializedName("likes_count")
    @Expose
    var likesCount: Int? = 0,

    @SerializedName("wg_count")
    @Expose
    var wgCount: Int? = 0,

    @SerializedName("been_count")
    @Expose
    var beenCount: Int? = 0,


    ) {
    // also runs the block on the new StepRealm and then returns that same object, so each call
    // yields a fresh, fully assigned instance.
    fun toStepRealm() = StepRealm().also { step ->
        step.id = id
        step.createdAt = createdAt
        step.title = title
        step.mapId = mapId
        step.mapName = mapName
        step.thumbnailImageId = thumbnailImageId
        step.address = address
        step.lat = lat
        step.lon = lon
        // The visit status string is copied unchanged into userVisitStatusRealm.
        step.userVisitStatusRealm = userVisitStatus
        step.locationId = locationId
        step.tileId = tileId
        // Null liked flags and counts collapse to defaults; for example, a JSON likes_count of
        // null stores 0 and is_liked_by_user missing stores false.
        step.isLikedByUser = isLikedByUser ?: false
        step.likesCount = likesCount ?: 0
        step.didUserRatedTheStep = didUserRatedTheStep
        step.didUserReviewedStep = didUserReviewedStep
        step.creatorId = creatorId
        step.wgCount = wgCount ?: 0
        step.beenCount = beenCount ?: 0
    }
}
