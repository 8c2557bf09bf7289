/*
 * Realm-persisted form of location parameters with nullable, defaulted fields; toRealm returns the
 * plain ActivityLocationParameters.
 */
package com.steps.app.steps.v3.domain.model.activities

import io.realm.RealmObject

open class ActivityLocationParametersRealm(
    var placeId: String? = null,
    var title: String? = null,
    var lat: Double? = null,
    var lon: Double? = null
) : RealmObject() {
    fun toRealm() = ActivityLocationParameters(placeId, title, lat, lon)
}
