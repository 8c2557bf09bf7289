/*
 * Holds one place entry from an API response, decoded from JSON with kotlinx.serialization, and
 * converts it into the map pin card the UI shows. Data flows one way: JSON is decoded into this
 * class, and toMapPinCard then builds a MapPinCard with its nested CardData and
 * PinRecommendationState. No state is shared and no call order is required.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.mapPinCard.CardData
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import com.steps.app.steps.v3.ui.model.mapPinCard.PinRecommendationState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListPlacesResponse(
    val blurb: String? = null,
    @SerialName("image_link")
    val imageLink: String? = null,
    val blurhash: String? = null,
    @SerialName("category_emoji")
    val categoryEmoji: String? = null,
    @SerialName("category_id")
    val categoryId: String? = null,
    @SerialName("category_name")
    val categoryName: String? = null,
    @SerialName("thumbnail_image_id")
    val thumbnailImageId: String? = null,
    @SerialName("is_recommended_to_my_map")
    val isRecommendedToMyMap: Boolean? = null,
    @SerialName("is_recommending_in_current_context")
    val isRecommendingInCurrentContext: Boolean? = null,
    @SerialName("is_saved")
    val isSaved: Boolean? = null,
    val lat: Double? = null,
    @SerialName("location_id")
    val locationId: String? = null,
    val lon: Double? = null,
    @SerialName("recommendation_context")
    val recommendationContext: String? = null,
    @SerialName("save_context_id")
    val saveContextId: String? = null,
    @SerialName("save_context_name")
    val saveContextName: String? = null,
    @SerialName("save_context_type")
    val saveContextType: String? = null,
    val title: String? = null,
    @SerialName("total_recommendations")
    val totalRecommendations: Int? = null,
    @SerialName("following_user_image_url")
    val followingUserImageUrl: String? = null,
    @SerialName("following_user_image_blurhash")
    val followingUserImageBlurhash: String? = null,
    @SerialName("following_user_id")
    val followingUserId: String? = null,
    @SerialName("following_user_name")
    val followingUserName: String? = null,
    @SerialName("following_users")
    val followingUsers: List<FollowingUserResponse>? = null,
    @SerialName("map_id")
    val mapId: String? = null,
    @SerialName("step_id")
    val stepId: String? = null,
    @SerialName("map_name")
    val mapName: String? = null
) {
    // Missing values get defaults: coordinates become 0.0, flags become false, the recommendation
    // count becomes 0, and blurhash and the following-user name, image and blurhash become "".
    // Title, image, context and category fields stay nullable. For example, lat = null and lon =
    // 13.4 give CardData(lat = 0.0, lng = 13.4). The same mapId fills both mapId and targetMapId.
    fun toMapPinCard(): MapPinCard {
        // The id prefers a non-empty stepId, then locationId, then "". The type is "PLACE" only when stepId is
        // non-empty, otherwise "LOCATION".
        return MapPinCard(
            id = stepId?.takeIf { it.isNotEmpty() } ?: locationId ?: "",
            cardType = if (stepId.isNullOrEmpty()) "LOCATION" else "PLACE",
            cardData = CardData(
                lat = lat ?: 0.0,
                lng = lon ?: 0.0,
                title = title,
                mapId = mapId,
                targetMapId = mapId,
                locationId = locationId
            ),
            image = imageLink,
            blurhash = blurhash ?: "",
            recommendationState = PinRecommendationState(
                isRecommended = isRecommendedToMyMap ?: false,
                recommendationsCount = totalRecommendations ?: 0,
                blurb = blurb,
                recommendInContext = isRecommendingInCurrentContext ?: false
            ),
            isSaved = isSaved ?: false,
            followingUserName = followingUserName ?: "",
            followingUserBlurhash = followingUserImageBlurhash ?: "",
            followingUserImage = followingUserImageUrl ?: "",
            contextName = saveContextName,
            contextType = saveContextType,
            contextId = saveContextId,
            recContext = recommendationContext,
            categoryName = categoryName,
            emoji = categoryEmoji,
            followingUsers = followingUsers?.map {
                // Each FollowingUserResponse is converted in list order. A null list becomes
                // emptyList(), so an absent key and an empty JSON array both give an empty
                // followingUsers.
                it.toFollowingUser()
            } ?: emptyList(),
        )
    }
}
