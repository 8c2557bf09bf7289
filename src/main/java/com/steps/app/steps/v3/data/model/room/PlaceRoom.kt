/*
 * Holds a place record and its nested parts in a mutable data class, and turns it into the UI-side
 * Place through toModel. Every constructor field has a default, so a PlaceRoom can be built with
 * no arguments: nested lists start empty and nested objects start null.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.step.Place

/**
 * Only id, recommendingUsersPreview, placeProfileGfIdentify, recommendingUserPreview and menuData
 * are val; every other field is var and can be changed after construction.
 */
data class PlaceRoom(
    val id: String = "",
    var website: String? = null,
    var lon: Double? = null,
    var lat: Double? = null,
    var mapId: String? = null,
    var mapName: String? = null,
    var title: String? = null,
    var description: String? = null,
    var address: String? = null,
    var openingHours: String? = null,
    var phone: String? = null,
    var businessStatus: String? = null,
    var components: List<ComponentRoom> = listOf(),
    var placeId: String? = null,
    var postAttachments: List<AttachmentRoom> = listOf(),
    var postAttachmentCount: Int = 0,
    var permissionGate: List<PermissionsGateRoom> = listOf(),
    var postCount: Int = 0,
    var locationId: String? = null,
    var thumbnailImageId: String? = null,
    var archived: Boolean = false,
    var blurb: String? = null,
    var recommendationState: RecommendationStateRoom? = null,
    var blurhash: String = "",
    var isSaved: Boolean = false,
    var recommendationSliderData: RecommendationSliderDataRoom? = null,
    var totalRecommendations: Int? = null,
    val recommendingUsersPreview: List<RecommendingUserPreviewRoom>? = null,
    val placeProfileGfIdentify: PlaceProfileGfIdentifyRoom? = null,
    var isHighlighted: Boolean = false,
    var recContext: String? = null,
    var recCount: Int? = null,
    val recommendingUserPreview: RecommendingUserPreviewRoom? = null,
    var categoryName: String? = null,
    var categoryEmoji: String? = null,
    val menuData: MenuDataRoom? = null
) {
    // Passes arguments to Place by position, so their order must match Place's constructor
    // parameters. Neighbouring fields of the same type, such as lon and lat, would still compile
    // if swapped. Lists are mapped element by element with each element's toModel, so an empty
    // list gives an empty list. Nullable nested objects are converted with ?. so that null stays
    // null instead of throwing.
    fun toModel(): Place {
        return Place(
          id,
          website,
          lon,
          lat,
          mapId,
          mapName,
          title,
          description,
          address,
          openingHours,
          phone,
          businessStatus,
          components.map { it.toModel() }, placeId,
          postAttachments.map { it.toModel() },
          postAttachmentCount,
          permissionGate.map { it.toModel() },
          postCount,
          locationId,
          thumbnailImageId,
          archived,
          blurb,
          recommendationState?.toModel(),
          blurhash,
          isSaved,
          recommendationSliderData?.toModel(),
          totalRecommendations,
          recommendingUsersPreview?.map { it.toModel() },
          placeProfileGfIdentify?.toModel(),
          isHighlighted,
          recContext,
          recCount,
          recommendingUserPreview?.toModel(),
          categoryName,
          categoryEmoji,
          menuData?.toModel()
        )
    }
}
