/*
 * Holds coordinates, a title and several ids. Parcelize generates its parceling, and toRoom copies
 * each field into the Room entity.
 */
package com.steps.app.steps.v3.ui.model.mapPinCard

import android.os.Parcelable
import com.steps.app.steps.v3.data.model.room.CardDataRoom
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardData(
    var id: String = "",
    var lat: Double? = 0.0,
    var lng: Double? = 0.0,
    var title: String? = "",
    var googlePlaceId: String? = null,
    var mapId: String? = "",
    var targetMapId: String? = null,
    var locationId: String? = null,
) : Parcelable {
    /**
     * Ignores id and the map ids. With the defaults, lat and lng are 0.0, so a default instance is
     * not empty.
     */
    fun isEmpty(): Boolean =
        lat == null && lng == null && title == null && googlePlaceId == null

    fun toRoom() =
        CardDataRoom(id, lat, lng, title, googlePlaceId, mapId, targetMapId, locationId)

}
