/*
 * Holds one pin card as a flat, mutable record with a default for every field and turns it into
 * the MapPinCard UI model, passing plain values straight through and converting each nested record
 * with its own toModel call.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * recommendationState starts as an empty instance even though its type allows null, and only
 * markerStyle and businessStatus are read-only.
 */
data class PinCardRoom(
    var id: String = "",

    var pinType: String = "REGULAR",

    var pinPriority: Double = 1.0,

    var cardType: String = "",

    var cardData: CardDataRoom = CardDataRoom(),

    var image: String? = "",

    var blurhash: String = "",

    var recommendationState: PinRecommendationStateRoom? = PinRecommendationStateRoom(),

    var isSaved: Boolean = false,

    var categoryId: String? = null,

    var isHighlighted: Boolean = false,

    var context: Boolean = false,

    var recommendationSliderData: RecommendationSliderDataRoom? = null,

    var followingUserName: String = "",

    var followingUserBlurhash: String = "",

    var followingUserImage: String = "",

    var contextName: String? = null,

    var contextType: String? = null,

    var contextId: String? = null,

    var attachmentList: List<PinAttachmentItemRoom>? = null,

    var isNew: Boolean? = null,

    var isTrending: Boolean? = null,

    var isTop: Boolean? = null,

    var recContext: String? = null,

    var categoryName: String? = null,

    var emoji: String? = null,

    var contextualFollowingUserName: String? = null,

    var mapName: String? = null,

    var followingUsers: List<FollowingUserRoom> = listOf(),

    val markerStyle: String? = null,

    val businessStatus: String? = null,
) {

    /**
     * Nullable nested fields go through ?. so a null recommendationState, recommendationSliderData
     * or attachmentList stays null rather than becoming empty; a non-null empty attachmentList or
     * followingUsers maps to an empty list. A new field must be added here too, or the model will
     * not receive its value.
     */
    fun toModel() = MapPinCard(
        id = id,
        pinType = pinType,
        pinPriority = pinPriority,
        cardType = cardType,
        cardData = cardData.toModel(),
        image = image,
        blurhash = blurhash,
        recommendationState = recommendationState?.toModel(),
        isSaved = isSaved,
        categoryId = categoryId,
        isHighlighted = isHighlighted,
        context = context,
        recommendationSliderData = recommendationSliderData?.toModel(),
        followingUserName = followingUserName,
        followingUserBlurhash = followingUserBlurhash,
        followingUserImage = followingUserImage,
        contextName = contextName,
        contextType = contextType,
        contextId = contextId,
        attachmentList = attachmentList?.map { it.toModel() },
        isNew = isNew,
        isTrending = isTrending,
        isTop = isTop,
        recContext = recContext,
        categoryName = categoryName,
        emoji = emoji,
        contextualFollowingUserName = contextualFollowingUserName,
        mapName = mapName,
        followingUsers = followingUsers.map(FollowingUserRoom::toModel),
        markerStyle = markerStyle,
        businessStatus = businessStatus,
    )
}
