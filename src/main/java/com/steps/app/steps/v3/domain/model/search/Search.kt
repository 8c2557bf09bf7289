/*
 * Search is a mutable search result that can describe a location, address, place, step, area, map
 * or user, told apart by comparing the resultType string with the companion constants. The type
 * predicates and the sync-state predicates only read fields, while toPinCard, toLocationAround and
 * toRealm copy selected fields into other models for map display, nearby lists and persistence.
 * Parceling is written by hand: writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order, with an int flag before each nullable number or nested object.
 */
package com.steps.app.steps.v3.domain.model.search

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.locationAround.LocationAround
import com.steps.app.steps.v3.domain.model.mapPinCard.CardData
import com.steps.app.steps.v3.domain.model.mapPinCard.MapPinCard

/**
 * Creator.createFromParcel passes every value by position, so reordering, adding or removing a
 * constructor parameter also requires the same change in createFromParcel and writeToParcel.
 */
data class Search constructor(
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

    var history: Boolean = false,
    var historyPlace: Boolean = false,

    var placeId: String? = null,

    var syncState: SyncState = SyncState.EMPTY,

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
    var isThereStep: Boolean = false,
    var chosenAddress: String? = null,

    var mapHistoryId: String? = null,

    val matchingReason: MatchReason = MatchReason(),
    val creatorName: String = "",
    val totalRecommendations: Int = 0,

    var mapPinCard: MapPinCard? = null,
    var areaInfo: AreaInfo? = null
) : Parcelable {

    /**
     * Both sync-state checks are exact matches, so any other state, including the EMPTY default,
     * makes them return false.
     */
    fun postWasCreated(): Boolean {
        return syncState == SyncState.CREATED
    }

    fun postWasSuggested(): Boolean {
        return syncState == SyncState.SUGGESTED
    }

    fun isLocation(): Boolean {
        return resultType == RESULT_TYPE_LOCATION
    }

    fun isAddress(): Boolean {
        return resultType == RESULT_TYPE_ADDRESS
    }

    fun isPlace(): Boolean {
        return resultType == RESULT_TYPE_PLACE
    }

    fun isStep(): Boolean {
        return resultType == RESULT_TYPE_STEP
    }

    fun isArea(): Boolean {
        return resultType == RESULT_TYPE_AREA
    }

    fun isMap(): Boolean {
        return resultType == RESULT_TYPE_MAP
    }

    fun isUser(): Boolean {
        return resultType == RESULT_TYPE_USER
    }

    /**
     * If mapPinCard or its recommendationState is null, the elvis operator returns false.
     */
    fun isRecommended(): Boolean {
        return mapPinCard?.recommendationState?.isRecommended ?: false
    }

    /**
     * Matches on either field, so a map result whose own id is the map id passes even when mapId
     * is null.
     */
    fun isBelongMap(id: String): Boolean {
        return id == mapId || id == this.id
    }

    fun toPinCard(): MapPinCard {
        // An empty id falls back to the place id
        val eId = when {
            // If placeId is also null, the trailing elvis falls back to id, so eId is never null;
            // for example, id "" with placeId "p1" gives "p1", and id "" with placeId null gives
            // "".
            id.isEmpty() -> placeId
            else -> id
        } ?: id

        // Only location results get a card type; every other result type gets an empty string.
        val kindType = when {
            this.isLocation() -> "LOCATION"
            else -> ""
        }

        // The same eId goes on both the card and its data, and placeId is passed as googlePlaceId.
        return MapPinCard(
            id = eId, cardType = kindType, cardData = CardData(
                id = eId, lat = lat, lng = lng, title = title, googlePlaceId = placeId
            )
        )
    }

    /**
     * The arguments are positional, with the third fixed to null and the fourteenth to false; the
     * title falls back to name when it is null. The counts, user coordinates and nested objects
     * are not passed.
     */
    fun toLocationAround(): LocationAround {
        return LocationAround(
            id,
            locationId,
            null,
            resultType,
            placeId,
            description,
            title ?: name,
            lat,
            lng,
            isThereStep,
            chosenAddress,
            history,
            distanceMeters,
            false,
            secondaryTitle = secondaryTitle,
            address = address,
            mapName = mapName
        )
    }

    /**
     * The nested match reason, pin card and area info convert themselves, and a null card or area
     * info stays null. userLat and userLon are not among the copied fields.
     */
    fun toRealm(): SearchRealm {
        return SearchRealm(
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
            placeId = placeId,
            history = history,
            historyPlace = historyPlace,
            syncState = syncState.toString(),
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
            matchReasonRealm = matchingReason.toRealm(),
            creatorName = creatorName,
            totalRecommendations = totalRecommendations,
            pinCardRealm = mapPinCard?.toRealm(),
            areaInfoRealm = areaInfo?.toRealm()
        )
    }

    /**
     * Each write here must have a read at the same position in Creator.createFromParcel, because a
     * Parcel is read back strictly in sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(stepId)
        parcel.writeString(title)
        // A nullable number is written as a flag, 0 for null or 1 followed by the value, and the
        // reader checks the flag before reading the value.
        if (lat == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(lat!!)
        }
        if (lng == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(lng!!)
        }
        if (createdAt == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt!!)
        }
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(resultType)
        parcel.writeString(locationId)
        parcel.writeString(mapId)
        parcel.writeInt(followersCount)
        parcel.writeInt(stepsCount)
        parcel.writeInt(mapsCount)
        parcel.writeInt(postsCount)
        // A boolean is stored as the int 1 or 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (history) 1 else 0)
        parcel.writeInt(if (historyPlace) 1 else 0)
        parcel.writeString(placeId)
        // The enum is written by its name because createFromParcel rebuilds it with
        // SyncState.valueOf, which needs that exact constant name.
        parcel.writeString(syncState.name)
        parcel.writeString(secondaryTitle)
        parcel.writeInt(distanceMeters)
        parcel.writeString(singleMapName)
        parcel.writeString(mapName)
        parcel.writeString(address)
        if (userLat == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(userLat!!)
        }
        if (userLon == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(userLon!!)
        }
        parcel.writeString(displayName)
        parcel.writeString(username)
        parcel.writeString(status)
        parcel.writeInt(if (isFollowing) 1 else 0)
        parcel.writeInt(if (isThereStep) 1 else 0)
        parcel.writeString(chosenAddress)
        parcel.writeString(mapHistoryId)
        // No presence flag is written because matchingReason is a non-null val, so its fields
        // always follow inline.
        matchingReason.writeToParcel(parcel, flags)
        parcel.writeString(creatorName)
        parcel.writeInt(totalRecommendations)
        // The 0/1 presence flag goes before the nested parcelable so the reader knows whether to
        // call the MapPinCard creator.
        if (mapPinCard == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            mapPinCard!!.writeToParcel(parcel, flags)
        }

        if (areaInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            areaInfo!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returning 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reads follow the order of writeToParcel exactly. The non-null id, syncState name and
     * creatorName are read with !!, so these slots must never hold null.
     */
    class Creator : Parcelable.Creator<Search> {
        override fun createFromParcel(parcel: Parcel): Search = Search(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            SyncState.valueOf(parcel.readString()!!),
            parcel.readString(),
            parcel.readInt(),

            parcel.readString(),
            parcel.readString(),
            parcel.readString(),

            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),

            parcel.readString(),
            parcel.readString(),

            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),

            parcelableCreator<MatchReason>().createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt(),

            if (parcel.readInt() == 0) null else parcelableCreator<MapPinCard>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<AreaInfo>().createFromParcel(parcel),
        )

        /**
         * The array starts with null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<Search?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Search> = Creator()

        /**
         * These values are compared against resultType. Only seven of them have a predicate in
         * this class; from_photo, coordinate and tags have none.
         */
        const val RESULT_TYPE_PLACE = "place"
        const val RESULT_TYPE_LOCATION = "location"
        const val RESULT_TYPE_ADDRESS = "address"
        const val RESULT_TYPE_MAP = "map"
        const val RESULT_TYPE_USER = "user"
        const val RESULT_TYPE_AREA = "area"
        const val RESULT_TYPE_STEP = "step"
        const val RESULT_TYPE_FROM_PHOTO = "from_photo"
        const val RESULT_TYPE_COORDINATE = "coordinate"
        const val RESULT_TYPE_TAG = "tags"
    }
}
