/*
 * Holds one search result or search-history entry in its local storage form and turns it into the
 * UI-layer Search model. Most fields are mutable and nullable; the matching reason, creator name,
 * recommendation count and premium flag are read-only. toModel copies every field across, and each
 * nested storage object converts itself through its own toModel.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.search.Search

/**
 * Defaults let an instance be built with no arguments: an empty searchId, zero counts and
 * distance, nulls elsewhere, and a default-constructed MatchReasonRoom, so matchingReason is never
 * null.
 */
data class SearchRoom(
    var searchId: String = "",
    var stepId: String? = null,
    var searchTitle: String? = null,
    var searchLat: Double? = null,
    var searchLng: Double? = null,
    var createdAt: Long? = null,
    var searchImage: String? = null,
    var name: String? = null,
    var description: String? = null,
    var resultType: String? = null,
    var sLocationId: String? = null,
    var sMapId: String? = null,
    var followersCount: Int = 0,
    var stepsCount: Int = 0,
    var mapsCount: Int = 0,
    var postsCount: Int = 0,
    var history: Boolean? = null,
    var historyTime: Long? = null,
    var placeId: String? = null,
    var secondaryTitle: String? = null,
    var distanceMeters: Int = 0,
    var singleMapName: String? = null,
    var sMapName: String? = null,
    var address: String? = null,
    var userLat: Double? = null,
    var userLon: Double? = null,
    var displayName: String? = null,
    var username: String? = null,
    var status: String? = null,
    var isFollowing: Boolean = false,
    var chosenAddress: String? = null,
    var mapHistoryId: String? = null,
    val matchingReason: MatchReasonRoom = MatchReasonRoom(),
    val creatorName: String = "",
    val totalRecommendations: Int = 0,
    val isPremium: Boolean? = false,
    var mapPinCard: PinCardRoom? = null,
    var areaInfo: AreaInfoRoom? = null,
) {
    /**
     * Arguments are passed by position, so their order must match Search's constructor. Same-typed
     * neighbours such as searchLat and searchLng (both Double?) would still compile if swapped and
     * quietly carry the wrong values. A null mapPinCard or areaInfo stays null rather than being
     * converted.
     */
    fun toModel() =
        Search(
            this.searchId,
            this.stepId,
            this.searchTitle,
            this.searchLat,
            this.searchLng,
            this.createdAt,
            this.searchImage,
            this.name,
            this.description,
            this.resultType,
            this.sLocationId,
            this.sMapId,
            this.followersCount,
            this.stepsCount,
            this.mapsCount,
            this.postsCount,
            this.history,
            this.historyTime,
            this.placeId,
            this.secondaryTitle,
            this.distanceMeters,
            this.singleMapName,
            this.sMapName,
            this.address,
            this.userLat,
            this.userLon,
            this.displayName,
            this.username,
            this.status,
            this.isFollowing,
            this.chosenAddress,
            this.mapHistoryId,
            this.matchingReason.toModel(),
            this.creatorName,
            this.totalRecommendations,
            this.isPremium,
            mapPinCard?.toModel(),
            this.areaInfo?.toModel()
        )
}
