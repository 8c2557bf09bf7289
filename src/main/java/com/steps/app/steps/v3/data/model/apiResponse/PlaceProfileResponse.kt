/*
 * Models a place profile as decoded from a JSON API response and maps it into a PlaceRoom. The
 * response is decoded first, then toRoom flattens its nested objects (hpaw, recommendations,
 * recommendationContext and others) into one flat record.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import app.util.intOrZero
import com.steps.app.steps.v3.data.model.room.PlaceRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only locationId, lon, lat, isSaved and isRecommended have no default, so the JSON must carry
 * them; every other property defaults to null when its key is absent.
 */
@Serializable
data class PlaceProfileResponse(
    @SerialName("location_id") val locationId: String,
    @SerialName("step_id") val stepId: String? = null,
    val title: String? = null,
    val lon: Double,
    val lat: Double,
    val blurb: String? = null,
    @SerialName("map_id") val mapId: String? = null,
    @SerialName("map_name") val mapName: String? = null,
    val hpaw: HpawStepResponse? = null,
    @SerialName("attachments_list") val postsAttachmentsList: PostAttachmentsResponse? = null,
    @SerialName("is_saved") val isSaved: Boolean,
    @SerialName("is_recommended") val isRecommended: Boolean,
    @SerialName("posts_list") val postsList: PostListResponse? = null,
    val recommendations: PlaceProfileRecommendationsResponse? = null,
    @SerialName("recommending_users_preview") val recommendingUsersPreview: List<RecommendingUserPreviewResponse>? = null,
    @SerialName("total_recommendations") val totalRecommendations: Int? = null,
    @SerialName("gf_identity_data") val gfIdentifyData: PlaceProfileGfIdentifyResponse? = null,
    val tags: PlaceProfileTags? = null,
    @SerialName("recommendation_context") val recommendationContext: RecommendationContext? = null,
    @SerialName("menu_data") val menuDataResponse: MenuDataResponse? = null,

    ) {
    /**
     * Each nested value is read null-safely, so an absent nested object leaves the fields drawn
     * from it null. For example, no hpaw gives null website, address, openingHours, phone and
     * businessStatus. The id prefers stepId and falls back to locationId: stepId null and
     * locationId "x" gives id "x". Tags, if present, become a one-element components list,
     * otherwise an empty one.
     */
    fun toRoom(): PlaceRoom {
        // The unnamed false fills whichever parameter sits at its position after thumbnailImageId,
        // so reordering PlaceRoom's parameters would change what it sets. placeId, permissionGate,
        // postCount, blurhash and isHighlighted get fixed values rather than response data. blurb
        // feeds both description and blurb.
        return PlaceRoom(
            id = stepId ?: locationId,
            website = hpaw?.website,
            lon = lon,
            lat = lat,
            mapId = mapId,
            mapName = mapName,
            title = title,
            description = blurb,
            address = hpaw?.address,
            openingHours = hpaw?.hours,
            phone = hpaw?.phone,
            businessStatus = hpaw?.businessStatus,
            components = tags?.let { listOf(it.toRoom()) } ?: emptyList(),
            placeId = null,
            postAttachments = postsAttachmentsList?.postAttachments?.map { it.toRoom() } ?: emptyList(),
            postAttachmentCount = postsAttachmentsList?.totalResults.intOrZero(),
            permissionGate = emptyList(),
            postCount = 0,
            locationId = locationId,
            thumbnailImageId = null,
            false,
            blurb = blurb,
            recommendationState = recommendations?.recommendationState?.toRoom(),
            blurhash = "",
            isSaved = isSaved,
            recommendationSliderData = recommendations?.recommendationSliderData?.toRoom(),
            totalRecommendations = totalRecommendations,
            recommendingUsersPreview = recommendingUsersPreview?.map { it.toRoom() },
            placeProfileGfIdentify = gfIdentifyData?.toRoom(),
            isHighlighted = false,
            recContext = recommendationContext?.name,
            recCount = recommendationContext?.recommendationCount,
            recommendingUserPreview = recommendationContext?.recommendingUserPreview?.toRoom(),
            categoryName = recommendationContext?.categoryName,
            categoryEmoji = recommendationContext?.categoryEmoji,
            menuData = menuDataResponse?.toRoom()

        )
    }
}
