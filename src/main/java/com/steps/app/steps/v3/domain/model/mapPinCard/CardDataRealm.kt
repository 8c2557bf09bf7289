/*
 * Realm-stored pin card. toCardData copies every field back into a CardData, one to one.
 */
package com.steps.app.steps.v3.domain.model.mapPinCard

import io.realm.RealmObject

/**
 * The class is open and every parameter has a default, so Realm can subclass and construct it.
 * Nullable fields default to null, unlike CardData's 0.0 and empty strings.
 */
open class CardDataRealm(
    var id: String = "",

    var lat: Double? = null,
    var lng: Double? = null,
    var title: String? = null,

    var googlePlaceId: String? = null,
    var mapId: String? = null,
    var targetMapId: String? = null,
    var locationId: String? = null,
    var isHighlighted: Boolean? = null
) : RealmObject() {
    fun toCardData(): CardData {
        return CardData(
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
