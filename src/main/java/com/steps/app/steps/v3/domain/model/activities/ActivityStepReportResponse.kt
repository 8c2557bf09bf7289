/*
 * Gson target for a report from the server that maps the "_id" key to id, and toRealm copies every
 * field unchanged into ActivityStepReportRealm.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.google.gson.annotations.SerializedName

class ActivityStepReportResponse(
    @SerializedName("_id")
    val id: String,

    @SerializedName("title")
    val title: String?,

    @SerializedName("lat")
    val lat: Double?,

    @SerializedName("lon")
    val lon: Double?
) {
    fun toRealm() = ActivityStepReportRealm(
        id = id,
        title = title,
        lat = lat,
        lon = lon
    )
}
