package com.steps.app.steps.v3.ui.model.search

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.SearchRoom
import com.steps.app.steps.v3.ui.model.map.StMap
import com.steps.app.steps.v3.ui.model.mapPinCard.CardData
import com.steps.app.steps.v3.ui.model.mapPinCard.MapPinCard
import kotlinx.parcelize.Parcelize

/**
 * One search result of any kind (place, location, address, area, map, user, step). resultType
 * says which fields are meaningful. The constructor order is the one SearchRoom passes
 * positionally. Parcelable, as screens hand a chosen result on in a Bundle.
 */
@Parcelize
data class Search(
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
    var history: Boolean? = null,
    var historyTime: Long? = null,
    var placeId: String? = null,
    var secondaryTitle: String? = null,
    var distanceMeters: Int = 0,
    var singleMapName: String? = null,
    var mapName: String? = null,
    var address: String? = null,
    var userLat: Double? = null,
    var userLon: Double? = null,
    var displayName: String? = null,
    var username: String? = null,
    var status: String? = null,
    var isFollowing: Boolean = false,
    var chosenAddress: String? = null,
    var mapHistoryId: String? = null,
    val matchingReason: MatchReason = MatchReason(),
    val creatorName: String = "",
    val totalRecommendations: Int = 0,
    val isPremium: Boolean? = false,
    var mapPinCard: MapPinCard? = null,
    var areaInfo: AreaInfo? = null
) : Parcelable {
    /** The name a result is shown and reported under: its title, else its name. */
    val searchName: String get() = (title ?: "").ifEmpty { name ?: "" }

    /** Whether the result's place is saved, or recommended, as its pin card tells. */
    val isSaved: Boolean get() = mapPinCard?.isSaved == true

    val isRecommended: Boolean get() = mapPinCard?.isRecommended() == true

    /** Whether the result belongs to the map with [mapId]. */
    fun isPartOfTheMap(mapId: String?): Boolean = !mapId.isNullOrEmpty() && this.mapId == mapId

    fun isLocation(): Boolean = resultType == RESULT_TYPE_LOCATION

    /** Whether the result may show the pin icon [pinIcon] in place of its kind's icon: a place's result. */
    fun canUpdatePinIcon(pinIcon: String): Boolean = pinIcon.isNotEmpty() && (isLocation() || isPlace() || isStep())

    fun isAddress(): Boolean = resultType == RESULT_TYPE_ADDRESS

    fun isPlace(): Boolean = resultType == RESULT_TYPE_PLACE

    fun isStep(): Boolean = resultType == RESULT_TYPE_STEP

    fun isArea(): Boolean = resultType == RESULT_TYPE_AREA

    fun isMap(): Boolean = resultType == RESULT_TYPE_MAP

    fun isUser(): Boolean = resultType == RESULT_TYPE_USER

    /** The id the result stands for: a place's Google place id, else its own id. */
    fun objectId(): String = if (isPlace()) placeId ?: id else id

    /** A pin card for the result; an empty id falls back to the place id. */
    fun toPinCard(): MapPinCard {
        val cardId = if (id.isEmpty()) placeId ?: id else id
        return MapPinCard(
            id = cardId,
            cardType = if (isLocation()) "LOCATION" else "",
            cardData = CardData(id = cardId, lat = lat, lng = lng, title = title, googlePlaceId = placeId, mapId = mapId, locationId = locationId)
        )
    }

    /** A map result as a map. */
    fun toMap(): StMap = StMap(
        id = id,
        name = mapName ?: name,
        description = description,
        image = image,
        stepsCount = stepsCount,
        membersCount = followersCount,
        isFollowing = isFollowing,
        postsCount = postsCount,
        isPremium = isPremium
    )

    fun toRoom() = SearchRoom(
        id, stepId, title, lat, lng, createdAt, image, name, description, resultType, locationId,
        mapId, followersCount, stepsCount, mapsCount, postsCount, history, historyTime, placeId,
        secondaryTitle, distanceMeters, singleMapName, mapName, address, userLat, userLon,
        displayName, username, status, isFollowing, chosenAddress, mapHistoryId,
        matchingReason.toRoom(), creatorName, totalRecommendations, isPremium, mapPinCard?.toRoom(),
        areaInfo?.toRoom()
    )

    companion object {
        const val RESULT_TYPE_PLACE = "place"
        const val RESULT_TYPE_LOCATION = "location"
        const val RESULT_TYPE_ADDRESS = "address"
        const val RESULT_TYPE_MAP = "map"
        const val RESULT_TYPE_USER = "user"
        const val RESULT_TYPE_AREA = "area"
        const val RESULT_TYPE_STEP = "step"
    }
}
