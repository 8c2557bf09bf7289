/*
 * Stores one search result or history entry as a Realm object and turns it into the domain
 * `Search` model through `toSearch`. The stored fields mostly match the model's fields one to one.
 * Nested results are kept as their own Realm objects (`MatchReasonRealm`, `MapPinCardRealm` and
 * `AreaInfoRealm`) and converted with them.
 */
package com.steps.app.steps.v3.domain.model.search

import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.mapPinCard.MapPinCardRealm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Realm needs the class to be open and to have a no-argument constructor, which Kotlin creates
 * because every parameter has a default. `id` is the primary key, so saving a second record with
 * the same id replaces the first one.
 */
open class SearchRealm(
    @PrimaryKey
    var id: String = "",
    var stepId: String? = null,
    var title: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var createdAt: Long? = null,
    var image: String? = null,
    var name: String? = null,
    var description: String? = null,
    var resultType: String? = null,
    var locationId: String? = null,
    var mapId: String? = null,
    var followersCount: Int = 0,
    var stepsCount: Int = 0,
    var mapsCount: Int = 0,
    var postsCount: Int = 0,
    var placeId: String? = null,
    var history: Boolean? = false,
    var historyPlace: Boolean? = false,
    var syncState: String = SyncState.EMPTY.toString(),
    var secondaryTitle: String? = null,
    var distanceMeters: Int = 0,
    var singleMapName: String? = null,
    var mapName: String? = null,
    var address: String? = null,
    var displayName: String? = null,
    var username: String? = null,
    var status: String? = null,
    var isFollowing: Boolean = false,
    var isThereStep: Boolean = false,
    var chosenAddress: String? = null,
    var mapHistoryId: String? = null,
    var matchReasonRealm: MatchReasonRealm? = null,
    var creatorName: String? = null,
    var totalRecommendations: Int? = 0,
    var pinCardRealm: MapPinCardRealm? = null,
    var areaInfoRealm: AreaInfoRealm? = null
) : RealmObject() {

    /**
     * These strings are the property names of `history`, `historyPlace` and `mapHistoryId`, which
     * Realm queries use to refer to fields.
     */
    companion object {
        const val HISTORY_PARAM = "history"
        const val PLACE_HISTORY_PARAM = "historyPlace"
        const val MAP_HISTORY_PARAM = "mapHistoryId"
    }

    /**
     * Fills in defaults for nullable stored values: null `history` and `historyPlace` become
     * false, a null `creatorName` becomes "", a null `totalRecommendations` becomes 0 and a
     * missing match reason becomes an empty `MatchReason()`. A missing pin card or area info stays
     * null. `SyncState.valueOf` throws if the stored `syncState` string is not the name of a
     * `SyncState` constant.
     */
    fun toSearch(): Search {
        return Search(
            id = id,
            stepId = stepId,
            title = title,
            lat = lat,
            lng = lng,
            createdAt = createdAt,
            image = image,
            name = name,
            description = description,
            resultType = resultType,
            locationId = locationId,
            mapId = mapId,
            followersCount = followersCount,
            stepsCount = stepsCount,
            mapsCount = mapsCount,
            postsCount = postsCount,
            history = history ?: false,
            historyPlace = historyPlace ?: false,
            placeId = placeId,
            syncState = SyncState.valueOf(syncState),
            secondaryTitle = secondaryTitle,
            distanceMeters = distanceMeters,
            singleMapName = singleMapName,
            mapName = mapName,
            address = address,
            displayName = displayName,
            username = username,
            status = status,
            isFollowing = isFollowing,
            isThereStep = isThereStep,
            chosenAddress = chosenAddress,
            mapHistoryId = mapHistoryId,
            matchingReason = matchReasonRealm?.toModel() ?: MatchReason(),
            creatorName = creatorName ?: "",
            totalRecommendations = totalRecommendations ?: 0,
            mapPinCard = pinCardRealm?.toMapPinCard(),
            areaInfo = areaInfoRealm?.toModel()
        )
    }
}
