/*
 * Holds one place as Gson reads it from JSON, with each snake_case key mapped to a property by
 * SerializedName. toRealm turns it into a LocationAroundRealm for storage, filling in the fields
 * the server does not send and mapping is_step_in_map onto belongToCurrentMap.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationAroundResponse(
    @SerializedName("_id")
    @Expose
    var id: String? = null,

    @SerializedName("location_id")
    @Expose
    var locationId: String? = null,

    @SerializedName("location")
    @Expose
    var geometry: LocationResponse? = null,

    @SerializedName("result_type")
    @Expose
    var resultType: String? = null,

    @SerializedName("place_id")
    @Expose
    var placeId: String? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null,

    @SerializedName("secondary_title")
    @Expose
    var secondaryTitle: String? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("lat")
    @Expose
    var lat: Double? = null,

    @SerializedName("lon")
    @Expose
    var lon: Double? = null,

    @SerializedName("is_there_step")
    @Expose
    var isThereStep: Boolean = false,

    @SerializedName("chosen_address")
    @Expose
    var chosenAddress: String? = null,

    @SerializedName("distance_meters")
    @Expose
    var distanceMeters: Int? = 0,

    @SerializedName("address")
    @Expose
    var address: String? = null,

    @SerializedName("is_step_in_map")
    @Expose
    var isStepInMap: Boolean? = null,

    @SerializedName("single_map_name")
    @Expose
    var mapName: String? = null

) {

    /**
     * Builds the stored record from this response, with fixed values for the fields that are local
     * only.
     */
    fun toRealm(): LocationAroundRealm {
        // Without a server id the place id serves as primary key
        val realmId = this.id ?: placeId ?: ""
        val realmLocationId = this.locationId
        // A missing "location" object leaves the stored geometry null, and
        // LocationResponse.toRealm is never called.
        val realmGeometry: GeometryLocationRealm? = geometry?.toRealm()
        val realmResultType: String? = this.resultType
        val realmPlaceId: String? = this.placeId
        val realmDescription: String? = this.description
        val realmTitle: String? = this.title
        val realmLat: Double? = this.lat
        val realmLon: Double? = this.lon
        // The response has no user, so forUserId is always stored as an empty string and never as
        // null.
        val realmForUserId: String? = ""
        val realmIsThereStep: Boolean = this.isThereStep
        val realmChosenAddress: String? = this.chosenAddress
        val realmDistanceMeters: Int? = this.distanceMeters
        // Each record built from a response can be edited.
        val realmCanEdit = true
        val realmSecondaryTitle: String? = this.secondaryTitle
        val realmAddress: String? = this.address
        // A missing is_step_in_map counts as false, because belongToCurrentMap cannot be null.
        val realmIsStepInMap: Boolean = this.isStepInMap ?: false
        val realmMapName: String? = this.mapName
        // For example, id null and placeId "p1" gives the key "p1", and both null give "". history
        // is passed as null, which replaces the Realm default of false. positionNumber and
        // selectedFrom keep their null defaults.
        return LocationAroundRealm(
            realmId,
            realmLocationId,
            realmGeometry,
            realmResultType,
            realmPlaceId,
            realmDescription,
            realmTitle,
            realmLat,
            realmLon,
            realmForUserId,
            realmIsThereStep,
            realmChosenAddress,
            history = null,
            distanceMeters = realmDistanceMeters,
            canEdit = realmCanEdit,
            secondaryTitle = realmSecondaryTitle,
            address = realmAddress,
            belongToCurrentMap = realmIsStepInMap,
            mapName = realmMapName
        )
    }
}
