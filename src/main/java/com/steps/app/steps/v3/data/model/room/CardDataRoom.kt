/*
 * Stores map pin card fields and converts them to the UI CardData, passing each value unchanged.
 */
package com.steps.app.steps.v3.data.model.room

import com.steps.app.steps.v3.ui.model.mapPinCard.CardData

data class CardDataRoom(
    var cardId: String = "",
    var lat: Double? = 0.0,
    var lng: Double? = 0.0,
    var title: String? = "",
    var googlePlaceId: String? = "",
    var mapId: String? = "",
    var targetMapId: String? = null,
    var locationId: String? = null
) {
    /**
     * Arguments must follow CardData's constructor order, because the many nullable String fields
     * would swap silently without a compile error.
     */
    fun toModel() =
        CardData(
            cardId,
            lat,
            lng,
            title,
            googlePlaceId,
            mapId,
            targetMapId,
            locationId
        )
}
