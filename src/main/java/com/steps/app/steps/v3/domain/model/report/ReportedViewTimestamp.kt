/*
 * Gson model of one sighting: seenTime from seen_time, and the time it stayed seen in
 * milliseconds.
 */
package com.steps.app.steps.v3.domain.model.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportedViewTimestamp(
    @SerializedName("seen_time")
    @Expose
    val seenTime: Long,
    @SerializedName("seen_duration_ms")
    @Expose
    val durationMs: Long,
)
