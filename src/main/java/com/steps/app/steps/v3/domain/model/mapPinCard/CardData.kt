/*
 * Parcelable in-memory pin card that can be passed between Android components. toRealm copies
 * every field unchanged into a CardDataRealm for storage.
 */
package com.steps.app.steps.v3.domain.model.mapPinCard

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class CardData(
    var id: String = "",
    var lat: Double? = 0.0,
    var lng: Double? = 0.0,
    var title: String? = "",
    var googlePlaceId: String? = "",
    var mapId: String? = "",
    var targetMapId: String? = null,
    var locationId: String? = null,
    var isHighlighted: Boolean? = null
) : Parcelable {
    /**
     * True only when all four fields are null. The defaults 0.0 and empty string are not null, so
     * a card built with default values is not empty.
     */
    fun isEmpty(): Boolean {
        return lat == null && lng == null && title == null && googlePlaceId == null
    }

    fun toRealm(): CardDataRealm {
        return CardDataRealm(
            id = id,
            lat = lat,
            lng = lng,
            title = title,
            googlePlaceId = googlePlaceId,
            mapId = mapId,
            targetMapId = targetMapId,
            locationId = locationId,
            isHighlighted = isHighlighted
        )
    }
}
