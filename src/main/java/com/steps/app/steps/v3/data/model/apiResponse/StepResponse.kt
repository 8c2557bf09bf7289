/*
 * Decodes a place record from JSON with kotlinx.serialization and turns it into a PlaceRoom entity
 * for local storage. Only id, lon and lat lack defaults, so a missing optional key decodes as
 * null. The @JsonNames annotation lets the identifier arrive under either "_id" or "id". Nested
 * response objects are converted through their own toRoom methods.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.PlaceRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Decoding fails if id, lon or lat is absent from the payload, since they have no default values.
 * Every other property falls back to null when its key is missing.
 */
@Serializable
data class StepResponse(
    @JsonNames("_id", "id") var id: String,
    @SerialName("creator_id") var creatorId: String? = null,
    @SerialName("icon_id") var icon: String? = null,
    @SerialName("website") var website: String? = null,
    @SerialName("lon") var lon: Double,
    @SerialName("lat") var lat: Double,
    @SerialName("map_id") var mapId: String? = null,
    @SerialName("map_name") var mapName: String? = null,
    @SerialName("title") var title: String? = null,
    @SerialName("description") var description: String? = null,
    @SerialName("address") var address: String? = null,
    @SerialName("opening_hours") var openingHours: String? = null,
    @SerialName("phone") var phone: String? = null,
    @SerialName("business_status") var businessStatus: String? = null,
    @SerialName("selected_tags") var selectedTags: List<String>? = null,
    @SerialName("components") var components: List<ComponentResponse>? = null,
    @SerialName("place_id") var placeId: String? = null,
    @SerialName("posts_count") var postsCount: Int? = null,
    @SerialName("posts_attachments_list") var postsAttachmentsList: PostAttachmentsResponse? = null,
    @SerialName("permissions_gates") var permissionGates: List<PermissionsGateResponse>? = null,
    @SerialName("location_id") var locationId: String? = null,
    @SerialName("thumbnail_image_id") val thumbnailImageId: String? = null,
    @SerialName("archived") val archived: Boolean? = null,
    @SerialName("blurb") val blurb: String? = null,
    @SerialName("recommendation_state") val recommendationState: RecommendationStateResponse? = null,
    @SerialName("recommendation_slider_data") val recommendationSliderData: RecommendationSliderDataResponse? = null,
    @SerialName("saving_state") val savingStateResponse: SavingStateResponse? = null
) {
    // Null collections become empty lists, and missing counts and flags become 0 or false. For
    // example, when posts_attachments_list is absent, postAttachments is empty and
    // postAttachmentCount is 0. When it holds 3 attachments with totalResults 12, the count is 12,
    // because it comes from totalResults rather than the list size. isSaved is false unless
    // saving_state reports true.
    fun toRoom() = PlaceRoom(
        id = id,
        website = website,
        lon = lon,
        lat = lat,
        mapId = mapId,
        mapName = mapName,
        title = title,
        description = description,
        address = address,
        openingHours = openingHours,
        phone = phone,
        businessStatus = businessStatus,
        components = components?.map { it.toRoom() } ?: emptyList(),
        placeId = placeId,
        postAttachments = postsAttachmentsList?.postAttachments?.map { it.toRoom() } ?: emptyList(),
        postAttachmentCount = postsAttachmentsList?.totalResults ?: 0,
        permissionGate = permissionGates?.map { it.toRoom() } ?: emptyList(),
        postCount = postsCount ?: 0,
        locationId = locationId,
        thumbnailImageId = thumbnailImageId,
        archived = archived ?: false,
        blurb = blurb,
        recommendationState = recommendationState?.toRoom(),
        blurhash = "",
        isSaved = (savingStateResponse?.isSaved ?: false),
        recommendationSliderData = recommendationSliderData?.toRoom(),
    )
}
