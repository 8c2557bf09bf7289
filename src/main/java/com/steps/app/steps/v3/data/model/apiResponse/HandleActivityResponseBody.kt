/*
 * Wraps the optional recent_activity JSON object; recentActivity stays null when that key is
 * absent.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HandleActivityResponseBody(
    @SerialName("recent_activity") val recentActivity: ActivityResponse? = null,
)
