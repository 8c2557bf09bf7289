/*
 * Realm-stored map viewport settings. They turn into a ViewportSettings model, where a missing
 * nearest-step distance becomes 0.0.
 */
package com.steps.app.steps.v3.domain.model.map

import io.realm.RealmObject

open class ViewportSettingsRealm(
    var nearestStep: NearestStepRealm? = null,
    var nearestStepDistanceKm: Double? = null,
    var zoom: Double = 14.0
) : RealmObject() {
    fun toModel() = ViewportSettings(nearestStep?.toModel(), nearestStepDistanceKm ?: 0.0, zoom)
}
