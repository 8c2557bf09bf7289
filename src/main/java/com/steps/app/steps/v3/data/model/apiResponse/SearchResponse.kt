/*
 * Decodes one search result from the API's JSON and turns it into a SearchRoom row for local
 * storage. Every field is nullable with a default, so keys missing from the JSON decode without
 * error. The result type decides both which id becomes the row key and what isMap reports, and
 * toRoom fills gaps with fallbacks such as an empty id, the geocoded address or a default match
 * reason.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.MatchReasonRoom
import com.steps.app.steps.v3.data.model.room.SearchRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.util.intOrZero

/**
 * Most fields are private and leave the class only through toRoom. The JSON key lon fills lng and
 * _id fills id. The Boolean defaults of false apply only when a key is absent, so an explicit JSON
 * null still decodes to null.
 */
@Serializable
data class SearchResponse(
    @SerialName("_id")
    private var id: String? = null,

    @SerialName("single_step_id")
    private val stepId: String? = null,

    private val title: String? = null,

    private val lat: Double? = null,

    @SerialName("lon")
    private val lng: Double? = null,

    @SerialName("created_at")
    private val createdAt: Long? = null,

    @SerialName("creator_name")
    private val creatorName: String? = null,

    private val image: String? = null,

    private val name: String? = null,

    private val description: String? = null,

    @SerialName("result_type")
    private val resultType: String? = null,

    @SerialName("location_id")
    private val locationId: String? = null,

    @SerialName("map_id")
    private val mapId: String? = null,

    @SerialName("mapfollowers_count")
    private val followersCount: Int? = null,

    @SerialName("steps_count")
    private val stepsCount: Int? = null,

    @SerialName("maps_count")
    private val mapsCount: Int? = null,

    @SerialName("posts_count")
    private val postsCount: Int? = null,

    @SerialName("place_id")
    private var placeId: String? = null,

    @SerialName("secondary_title")
    private var secondaryTitle: String? = null,

    @SerialName("distance_meters")
    private var distanceMeters: Int? = null,

    @SerialName("single_map_name")
    private val singleMapName: String? = null,

    @SerialName("map_name")
    private val mapName: String? = null,

    private val address: String? = null,

    @SerialName("display_name")
    private val displayName: String? = null,

    private val username: String? = null,

    private val status: String? = null,

    @SerialName("is_following")
    private val isFollowing: Boolean? = false,

    @SerialName("is_there_step")
    var isThereStep: Boolean? = false,

    @SerialName("chosen_address")
    var chosenAddress: String? = null,

    @SerialName("geocode_address")
    val geocodeAddress: GeocodeAddressResponse? = null,

    @SerialName("match_reason")
    val matchReason: MatchReasonResponse? = null,

    @SerialName("total_recommendations")
    val totalRecommendations: Int? = 0,

    @SerialName("is_premium")
    val isPremium: Boolean? = false,

    ) {

    // Places are keyed by their place id first, everything else by its own id first.
    private fun id(): String? = if (isPlace()) placeId ?: id else (id ?: placeId)

    // The comparison is exact and case-sensitive, so a null or differently cased resultType is not
    // a place and id() then prefers id. For example, resultType "Place" with id "a" and placeId
    // "p" gives "a".
    private fun isPlace(): Boolean = resultType == "place"

    // Uses the same exact match as isPlace, so a null resultType gives false.
    fun isMap(): Boolean = resultType == "map"

    // If both id and placeId are null, the row gets an empty searchId. address falls back to the
    // geocoded formatted address only when it is null or empty, and it can still end up null.
    // isPremium is passed on still nullable, and isThereStep is not copied into the row.
    fun toRoom() = SearchRoom(
        searchId = id() ?: "",
        stepId = stepId,
        searchTitle = title,
        searchLat = lat,
        searchLng = lng,
        createdAt = createdAt,
        searchImage = image,
        name = name,
        description = description,
        resultType = resultType,
        sLocationId = locationId,
        sMapId = mapId,
        followersCount = followersCount.intOrZero(),
        stepsCount = stepsCount.intOrZero(),
        mapsCount = mapsCount.intOrZero(),
        postsCount = postsCount.intOrZero(),
        placeId = placeId,
        secondaryTitle = secondaryTitle,
        distanceMeters = distanceMeters.intOrZero(),
        singleMapName = singleMapName,
        sMapName = mapName,
        address = address.takeIf { !it.isNullOrEmpty() } ?: geocodeAddress?.formattedAddress,
        displayName = displayName,
        username = username,
        status = status,
        isFollowing = isFollowing ?: false,
        chosenAddress = chosenAddress,
        matchingReason = matchReason?.toRoom() ?: MatchReasonRoom(),
        creatorName = creatorName ?: "",
        totalRecommendations = totalRecommendations.intOrZero(),
        isPremium = isPremium
    )
}
