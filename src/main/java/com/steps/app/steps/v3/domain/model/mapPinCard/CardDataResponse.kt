/*
 * Gson model of a pin card received from the server. toRealm turns it into a CardDataRealm for
 * storage and fills in values the response does not carry, such as the target map.
 */
package com.steps.app.steps.v3.domain.model.mapPinCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CardDataResponse(

    @SerializedName("id")
    @Expose
    var id: String?,

    @SerializedName("lat")
    @Expose
    var lat: Double?,

    @SerializedName("lng")
    @Expose
    var lng: Double?,

    @SerializedName("title")
    @Expose
    var title: String?,

    @SerializedName("google_place_id")
    @Expose
    var googlePlaceId: String?,

    @SerializedName("map_id")
    @Expose
    var mapId: String?,

    @SerializedName("location_id")
    @Expose
    var locationId: String?,

    @SerializedName("is_highlighted")
    @Expose
    var isHighlighted: Boolean?
) {

    /**
     * id falls back to googlePlaceId and then to an empty string. For example, a null id with
     * googlePlaceId set stores the place id as the id. targetMapId is copied from mapId.
     */
    fun toRealm(): CardDataRealm {
        return CardDataRealm(
            id = id ?: googlePlaceId ?: "",
            lat = lat,
            lng = lng,
            title = title,
            googlePlaceId = googlePlaceId,
            mapId = mapId,
            targetMapId = mapId,
            locationId = locationId,
            isHighlighted = isHighlighted
        )
    }
}
