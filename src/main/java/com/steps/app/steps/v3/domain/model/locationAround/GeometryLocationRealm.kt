/*
 * Stores a nullable coordinate pair in Realm and converts back to the Parcelable model.
 */
package com.steps.app.steps.v3.domain.model.locationAround

import io.realm.RealmObject

open class GeometryLocationRealm(
        var lat: Double? = null,
        var lon: Double? = null
) : RealmObject() {
    fun toGeometryLocation() = GeometryLocation(lat, lon)
}
