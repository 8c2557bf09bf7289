/*
 * Realm-stored record of a place near the user. It is keyed by the string id, which must be unique
 * among stored objects, and toLocationAround copies it into a LocationAround.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class LocationAroundRealm(
    @PrimaryKey
    var id: String = "",
    var locationId: String? = null,
    var geometry: GeometryLocationRealm? = null,
    var resultType: String? = null,
    var placeId: String? = null,
    var description: String? = null,
    var title: String? = null,
    var lat: Double? = null,
    var lon: Double? = null,
    var forUserId: String? = null,
    var isThereStep: Boolean = false,
    var chosenAddress: String? = null,
    var history: Boolean? = false,
    var distanceMeters: Int? = 0,
    var canEdit: Boolean = true,
    var positionNumber: Int? = null,
    var selectedFrom: String? = null,
    var secondaryTitle: String? = null,
    var address: String? = null,
    var belongToCurrentMap: Boolean = false,
    var mapName: String? = null
) : RealmObject() {
    /**
     * Copies every field except forUserId, which LocationAround does not receive, into a
     * LocationAround by position. A null geometry stays null; otherwise it goes through
     * toGeometryLocation. The argument order must match the LocationAround constructor, because
     * the arguments are not named.
     */
    fun toLocationAround(): LocationAround {

        return LocationAround(
            id,
            locationId,
            geometry?.toGeometryLocation(),
            resultType,
            placeId,
            description,
            title,
            lat,
            lon,
            isThereStep,
            chosenAddress,
            history,
            distanceMeters,
            canEdit,
            positionNumber,
            selectedFrom,
            secondaryTitle,
            address,
            belongToCurrentMap,
            mapName
        )
    }
}
