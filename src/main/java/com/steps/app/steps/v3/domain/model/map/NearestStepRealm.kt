/*
 * Realm-stored form of NearestStep with mutable fields, and toModel copies them back into the
 * immutable value.
 */
package com.steps.app.steps.v3.domain.model.map

import io.realm.RealmObject

open class NearestStepRealm(
    var id: String = "",
    var lat: Double = 0.0,
    var lon: Double = 0.0,
) : RealmObject() {
    fun  toModel() = NearestStep(
        id = id,
        lat = lat,
        lon = lon
    )
}
