/*
 * Decodes an interval size and two maps from strings to Long, one for the last interval and one
 * for this interval.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any of the three keys is absent.
 */
@Serializable
data class InsightInfoResponse(
    @SerialName("interval_size")
    val interval: Int,
    @SerialName("last_interval")
    val lastInterval: Map<String, Long>,
    @SerialName("this_interval")
    val thisInterval: Map<String, Long>
) {
    companion object {
        const val TIME_START_KEY = "start"
        const val TIME_END_KEY = "end"
    }
}
