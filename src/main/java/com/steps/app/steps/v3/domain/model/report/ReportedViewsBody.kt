/*
 * Gson top-level payload for view reports, sending the current time, a session id and a list of
 * ReportedView entries.
 */
package com.steps.app.steps.v3.domain.model.report

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportedViewsBody(
    @SerializedName("current_time")
    @Expose
    val currentTime: Long,
    @SerializedName("session_id")
    @Expose
    val sessionId: String,
    @SerializedName("views")
    @Expose
    val views: List<ReportedView>,
)
