/*
 * Holds one step as Gson decodes it from server JSON and turns it into a StepRealm for local Realm
 * storage. Each property maps to a JSON key through SerializedName, and id accepts either "_id" or
 * "id". toRealm is the only behaviour. It converts each nested response through that type's own
 * toRealm, wraps collections in RealmLists and fills defaults for optional values that are absent.
 * Every call builds a new StepRealm.
 */
package com.steps.app.steps.v3.domain.model.step

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.map.PermissionsGateResponse
import com.steps.app.steps.v3.domain.model.map.STMapResponse
import com.steps.app.steps.v3.domain.model.post.PostResponse
import com.steps.app.steps.v3.domain.model.slider.RecommendationSliderDataResponse
import io.realm.RealmList

/**
 * Callers must always supply id, createdAt, lon, lat, likesCount, isLikedByUser and indications.
 * Indications has no default but may be null. Every property except mapId and mapName carries
 * Expose. A Gson instance set to exclude fields without Expose would therefore not read those two.
 */
class StepResponse(
    @field:SerializedName(value = "_id",alternate = ["id"])
    @field:Expose
    var id: String,

    @field:SerializedName("created_at")
    @field:Expose
    var createdAt: Long,

    @field:SerializedName("creator_id")
    @field:Expose
    var creatorId: String? = null,

    @field:SerializedName("icon_id")
    @field:Expose
    var icon: String? = null,

    @field:SerializedName("icon_name")
    @field:Expose
    var iconName: String? = null,

    @field:SerializedName("icon_size")
    @field:Expose
    var iconSize: String? = null,

    @field:SerializedName("icon_color")
    @field:Expose
    var iconColor: String? = null,

    @field:SerializedName("website")
    @field:Expose
    var website: String? = null,

    @field:SerializedName("lon")
    @field:Expose
    var lon: Double,

    @field:SerializedName("lat")
    @field:Expose
    var lat: Double,

    @field:SerializedName("version_hash")
    @field:Expose
    var versionHash: String? = null,

    @SerializedName("map_id")
    var mapId: String? = null,

    @SerializedName("map_name")
    var mapName: String? = null,

    @field:SerializedName("title")
    @field:Expose
    var title: String? = null,

    @field:SerializedName("description")
    @field:Expose
    var description: String? = null,

    @field:SerializedName("address")
    @field:Expose
    var address: String? = null,

    @field:SerializedName("opening_hours")
    @field:Expose
    var openingHours: String? = null,

    @field:SerializedName("phone")
    @field:Expose
    var phone: String? = null,

    @field:SerializedName("views_count")
    @field:Expose
    var viewsCount: Int? = null,

    @field:SerializedName("upvotes_count")
    @field:Expose
    var upvotesCount: Int? = null,

    @field:SerializedName("map_data")
    @field:Expose
    var mapsData: STMapResponse? = null,

    @field:SerializedName("selected_tags")
    @field:Expose
    var selectedTags: List<String>? = null,

    @field:SerializedName("components")
    @field:Expose
    var components: List<ComponentResponse>? = null,

    @field:SerializedName("likes_count")
    @field:Expose
    var likesCount: Int,

    @field:SerializedName("place_id")
    @field:Expose
    var placeId: String? = null,

    @field:SerializedName("is_liked_by_user")
    @field:Expose
    var isLikedByUser: Boolean,

    @field:SerializedName("posts_count")
    @field:Expose
    var postsCount: Int? = null,

    @field:SerializedName("secondaries")
    @field:Expose
    var secondaries: List<PostResponse>? = null,

    @field:SerializedName("posts_attachments_list")
    @field:Expose
    var postsAttachmentsList: PostAttachmentsResponse? = null,

    @field:SerializedName("permissions_gates")
    @field:Expose
    var permissionGates: List<PermissionsGateResponse>? = null,

    @field:SerializedName("location_id")
    @field:Expose
    var locationId: String? = null,

    @field:SerializedName("geocode_address")
    @field:Expose
    var geocodeAddress: GeocodeAddressResponse? = null,

    @field:SerializedName("user_gate_role")
    @field:Expose
    var userGateRole: String? = null,

    @field:SerializedName("user_visit_status")
    @Expose
    val userVisitStatus: String? = null,

    @field:SerializedName("did_user_reviewed_the_step")
    @Expose
    val didUserReviewedStep: Boolean = false,

    @field:SerializedName("did_user_rated_the_step")
    @Expose
    val didUserRatedTheStep: Boolean = false,

    @field:SerializedName("pending")
    @Expose
    val pending: Boolean? = null,

    @field:SerializedName("indications")
    @Expose
    val indications: List<IndicationsResponse>?,

    @field:SerializedName("step_image")
    @Expose
    val stepImage: String? = null,

    @field:SerializedName("creator_preview")
    @Expose
    val creatorPreview: CreatorPreviewStepResponse? = null,

    @field:SerializedName("thumbnail_image_id")
    @Expose
    val thumbnailImageId: String? = null,

    @field:SerializedName("from_recent_activity_id")
    @Expose
    val fromRecentActivityId: String? = null,

    @field:SerializedName("business_status")
    @Expose
    val businessStatus: String? = null,

    @field:SerializedName("tile_id")
    @Expose
    val tileId: String? = null,

    @field:SerializedName("archived")
    @Expose
    val archived: Boolean? = null,

    @field:SerializedName("preview_type")
    @Expose
    val previewType: String? = null,

    @field:SerializedName("been_count")
    @Expose
    val beenCount: Int? = null,

    @field:SerializedName("wg_count")
    @Expose
    val wgCount: Int? = null,

    @field:SerializedName("other_recommendations_count")
    @Expose
    val otherRecommendationsCount: Int? = null,

    @field:Expose
    val blurb: String? = null,

    @field:SerializedName("recommendation_state")
    @Expose
    val recommendationState: RecommendationStateResponse? = null,

    @field:SerializedName("recommendation_slider_data")
    @Expose
    val recommendationSliderData: RecommendationSliderDataResponse? = null,

    @field:SerializedName("saving_state")
    @Expose
    val savingStateResponse: SavingStateResponse? = null

) {

    // Starts the StepRealm in the CREATED sync state. Arguments are passed by position, so their
    // order must match the StepRealm constructor exactly. Nulls in scalar fields get fixed
    // defaults: an empty visit status, archived false, preview type REGULAR, and 0 for the been,
    // wg and other-recommendation counts.
    fun toRealm(): StepRealm {

        // A null tag list becomes an empty RealmList. The spread passes the array's elements to
        // the RealmList varargs constructor.
        val tags = RealmList(*selectedTags.orEmpty().toTypedArray())

        // A local val is not yet in scope inside its own initializer, so the right side still
        // reads the property of the same name. From here on the locals components, secondaries and
        // indications shadow those properties, and the StepRealm call below receives the converted
        // RealmLists.
        val components = RealmList(*components.orEmpty().map {
            it.toRealm()
        }.toTypedArray())

        // This starts as an empty list when no secondaries arrive. The StepRealm call then swaps
        // it for null, whether the JSON field was missing or was an empty array.
        val secondaries = RealmList(*secondaries.orEmpty().map {
            it.toRealm()
        }.toTypedArray())

        // A null wrapper and a null inner list both yield an empty RealmList. Below, it becomes
        // null only when the wrapper itself is absent. A wrapper with totalResults 12 and an empty
        // list stores an empty list with a total of 12.
        val postsAttachments = RealmList(*postsAttachmentsList?.postAttachments?.map {
            it.toRealm()
        }.orEmpty().toTypedArray())

        // Unlike secondaries, an empty gates list is passed on as an empty list and is never
        // replaced by null.
        val permissionsGates = RealmList(*permissionGates.orEmpty().map {
            it.toRealm()
        }.toTypedArray())

        // Only each indication's type value is stored. A null indications list gives an empty
        // RealmList.
        val indications = RealmList(*indications.orEmpty()
            .map {
                it.type
            }.toTypedArray())

        // The total comes from the wrapper alone and is 0 when no wrapper arrived, even if
        // attachments are counted elsewhere.
        val totalResults = postsAttachmentsList?.totalResults ?: 0

        return StepRealm(
            id,
            SyncState.CREATED.toString(),
            createdAt,
            0,
            creatorId,
            icon,
            iconName,
            iconSize,
            iconColor,
            website,
            lon,
            lat,
            versionHash,
            mapId,
            mapName,
            title,
            description,
            address,
            openingHours,
            phone,
            viewsCount,
            upvotesCount,
            mapsData?.toMapsRealm(),
            tags,
            components,
            likesCount,
            placeId,
            isLikedByUser,
            if (secondaries.isEmpty()) null else secondaries,
            if (postsAttachmentsList == null && postsAttachments.isEmpty()) null else postsAttachments,
            totalResults,
            permissionsGates,
            postsCount,
            locationId,
            geocodeAddress?.toRealm(),
            userGateRole,
            userVisitStatus ?: "",
            didUserReviewedStep,
            didUserRatedTheStep,
            pending,
            indications,
            stepImage,
            creatorPreview?.toRealm(),
            thumbnailImageId,
            fromRecentActivityId,
            businessStatus,
            tileId,
            archived ?: false,
            previewType ?: "REGULAR",
            beenCount ?: 0,
            wgCount ?: 0,
            null,
            otherRecommendationsCount ?: 0,
            blurb,
            recommendationState?.toRealm(),
            null,
            savingStateResponse?.toRealm(),
            recommendationSliderData?.toRealm()
        )
    }
}
