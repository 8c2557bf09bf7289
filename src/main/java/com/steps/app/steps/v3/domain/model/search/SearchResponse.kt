/*
 * Holds one search result as read through Gson field names and turns it into a SearchRealm record.
 * toRealm gathers every field, picks an identifier with id(), prefers the geocoded address, fills
 * zero for missing counts and marks the record as synced.
 */
package com.steps.app.steps.v3.domain.model.search

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.SyncState
import com.steps.app.steps.v3.domain.model.step.GeocodeAddressResponse

class SearchResponse(
    @Expose
    @SerializedName("_id")
    private var id: String?,
    @Expose
    @SerializedName("single_step_id")
    private val stepId: String? = null,
    @Expose
    @SerializedName("title")
    private val title: String? = null,
    @Expose
    @SerializedName("lat")
    private val lat: Double?,
    @Expose
    @SerializedName("lon")
    private val lng: Double?,
    @Expose
    @SerializedName("created_at")
    private val createdAt: Long? = null,
    @Expose
    @SerializedName("creator_name")
    private val creatorName: String? = null,
    @Expose
    @SerializedName("image")
    private val image: String? = null,
    @Expose
    @SerializedName("name")
    private val name: String? = null,
    @Expose
    @SerializedName("description")
    private val description: String? = null,
    @Expose
    @SerializedName("result_type")
    private val resultType: String? = null,
    @Expose
    @SerializedName("location_id")
    private val locationId: String? = null,
    @Expose
    @SerializedName("map_id")
    private val mapId: String? = null,
    @Expose
    @SerializedName("mapfollowers_count")
    private val followersCount: Int? = null,
    @Expose
    @SerializedName("steps_count")
    private val stepsCount: Int? = null,
    @Expose
    @SerializedName("maps_count")
    private val mapsCount: Int? = null,
    @Expose
    @SerializedName("posts_count")
    private val postsCount: Int? = null,
    @Expose
    @SerializedName("place_id")
    private var placeId: String? = null,
    @SerializedName("secondary_title")
    private var secondaryTitle: String? = null,
    @SerializedName("distance_meters")
    private var distanceMeters: Int? = null,
    @Expose
    @SerializedName("single_map_name")
    private val singleMapName: String? = null,
    @Expose
    @SerializedName("map_name")
    private val mapName: String? = null,
    @Expose
    @SerializedName("address")
    private val address: String? = null,
    @Expose
    @SerializedName("display_name")
    private val displayName: String? = null,
    @Expose
    @SerializedName("username")
    private val username: String? = null,
    @Expose
    @SerializedName("status")
    private val status: String? = null,
    @Expose
    @SerializedName("is_following")
    private val isFollowing: Boolean = false,
    @Expose
    @SerializedName("is_there_step")
    var isThereStep: Boolean = false,
    @Expose
    @SerializedName("chosen_address")
    var chosenAddress: String? = null,
    @Expose
    @SerializedName("geocode_address")
    val geocodeAddress: GeocodeAddressResponse? = null,
    @Expose
    @SerializedName("match_reason")
    val matchReason: MatchReasonResponse? = null,
    @Expose
    @SerializedName("total_recommendations")
    val totalRecommendations: Int? = 0
) {

    // Place results prefer placeId and fall back to id; every other result does the reverse. For
    // example, resultType "place" with placeId "p1" and id "a9" gives "p1", while resultType "map"
    // with the same values gives "a9". The result is null only when both are null.
    private fun id(): String? {
        return if (isPlace()) {
            placeId ?: id
        } else {
            id ?: placeId
        }
    }

    // This is an exact, case-sensitive match, so a null or "Place" resultType is not a place;
    // isMap compares the same way.
    private fun isPlace(): Boolean = resultType == "place"

    fun isMap(): Boolean = resultType == "map"

    // Null counts and a null distanceMeters become 0, and a null id() becomes the empty string.
    // The record's syncState is always the text of SyncState.SYNCED.
    fun toRealm(): SearchRealm {
        // The geocoded formatted address wins. If geocodeAddress or its formattedAddress is null,
        // the plain address is used, which may itself be null.
        val geocodeAddressString = geocodeAddress?.formattedAddress
        val formattedAddress = geocodeAddressString ?: address
        // The two bare null arguments after placeId are positional, so they fill the two
        // SearchRealm parameters that follow placeId in its declared order. Adding or reordering
        // parameters there would shift them.
        return SearchRealm(
            id = id() ?: "",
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
            followersCount = followersCount ?: 0,
            stepsCount = stepsCount ?: 0,
            mapsCount = mapsCount ?: 0,
            postsCount = postsCount ?: 0,
            placeId = placeId,
            null,
            null,
            syncState = SyncState.SYNCED.toString(),
            secondaryTitle = secondaryTitle,
            distanceMeters = distanceMeters ?: 0,
            singleMapName = singleMapName,
            mapName = mapName,
            address = formattedAddress,
            displayName = displayName,
            username = username,
            status = status,
            isFollowing = isFollowing,
            isThereStep = isThereStep,
            chosenAddress = chosenAddress,
            matchReasonRealm = matchReason?.toRealm(),
            creatorName = creatorName,
            totalRecommendations = totalRecommendations,
        )
    }
}
