/*
 * Decodes an activity step from JSON and maps it one-to-one onto the UI model ActivityStepReport.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.activity.ActivityStepReport
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing "_id" key fails decoding, while an absent title, lat or lon defaults to null.
 */
@Serializable
data class ActivityStepReportResponse(
    @SerialName("_id") val id: String,
    val title: String? = null,
    val lat: Double? = null,
    val lon: Double? = null
){
    fun toActivityStepReport(): ActivityStepReport{
        return ActivityStepReport(
            id = id,
            title = title,
            lat = lat,
            lon = lon
        )
    }
}
