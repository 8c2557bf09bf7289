/*
 * Holds one card decoded from JSON, where snake_case keys map to camelCase fields and every field
 * may be absent, and turns it into a CardDataRoom record for local storage.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.CardDataRoom
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardDataResponse(
    var id: String? = null,
    var lat: Double? = null,
    var lng: Double? = null,
    var title: String? = null,
    @SerialName("google_place_id")
    var googlePlaceId: String? = null,
    @SerialName("map_id")
    var mapId: String? = null,
    @SerialName("location_id")
    var locationId: String? = null,
    @SerialName("is_highlighted")
    var isHighlighted: Boolean? = null,
) {
    /**
     * A non-null location argument overrides the decoded locationId, and isHighlighted is not
     * passed into the record.
     */
    fun toRoom(location: String?): CardDataRoom {
        // Id falls back to googlePlaceId, then to an empty string when both are null; mapId fills
        // both mapId and targetMapId.
        return CardDataRoom(
            cardId = id ?: googlePlaceId ?: "",
            lat = lat,
            lng = lng,
            title = title,
            googlePlaceId = googlePlaceId,
            mapId = mapId,
            targetMapId = mapId,
            locationId = location ?: locationId
        )
    }
}
