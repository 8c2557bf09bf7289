/*
 * Persists an activity step report in Realm, and toActivityStepReport converts it to the
 * parcelable model.
 */
package com.steps.app.steps.v3.domain.model.activities

import io.realm.RealmObject

open class ActivityStepReportRealm(
    id: String? = "",
    title: String? = null,
    lat: Double? = null,
    lon: Double? = null
): RealmObject() {
    var id: String? = id

    var title: String? = title

    var lat: Double? = lat

    var lon: Double? = lon

    fun toActivityStepReport() = ActivityStepReport(
        id = id ?: "",
        title = title,
        lat = lat,
        lon = lon
    )
}
