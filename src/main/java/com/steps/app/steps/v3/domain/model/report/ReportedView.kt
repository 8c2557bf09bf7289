/*
 * Gson model of one viewed object in a views report, with its id, type, report type, context and
 * list of sightings.
 */
package com.steps.app.steps.v3.domain.model.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * As a data class, instances with equal field values are equal; the timestamp property maps the
 * plural JSON key "timestamps".
 */
data class ReportedView(
    @SerializedName("object_id")
    @Expose
    val id: String,
    @SerializedName("type")
    @Expose
    val type: String,
    @SerializedName("report_type")
    @Expose
    val reportType: String,
    @SerializedName("context")
    @Expose
    val context: String,
    @SerializedName("timestamps")
    @Expose
    val timestamp: List<ReportedViewTimestamp>,
)
