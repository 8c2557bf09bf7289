/*
 * Decodes one JSON page of recent activities with kotlinx.serialization; every field has a
 * default, so absent keys become empty values instead of errors.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivitiesResponseBody(
    val message: String = "",
    @SerialName("recent_activities") val recentActivities: List<ActivityResponse> = listOf(),
    val cursor: String? = null,
    @SerialName("total_results") val totalResults: Int = 0,
    @SerialName("total_unhandled") val totalUnhandled: Int = 0,
)
