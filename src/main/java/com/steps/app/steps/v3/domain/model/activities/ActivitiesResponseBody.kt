/*
 * Gson-mapped response holding a message, activity list, optional cursor and two counts; three
 * fields use snake_case JSON keys.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.google.gson.annotations.SerializedName

class ActivitiesResponseBody(
    val message: String,
    @SerializedName("recent_activities") val recentActivities: List<ActivityResponse>,
    val cursor: String?,
    @SerializedName("total_results") val totalResults: Int,
    @SerializedName("total_unhandled") val totalUnhandled: Int
)
