/*
 * Gson-mapped insight period data: an interval size plus two string-keyed maps of Long values, one
 * for the previous interval and one for the current one.
 */
package com.steps.app.steps.v3.domain.model.insight

import com.google.gson.annotations.SerializedName

class InsightInfoResponse(
    @SerializedName("interval_size")
    val interval: Int,

    @SerializedName("last_interval")
    val lastInterval: Map<String, Long>,

    @SerializedName("this_interval")
    val thisInterval: Map<String, Long>
) {
    /**
     * Compile-time key strings, readable without an instance.
     */
    companion object {
        const val TIME_START_KEY = "start";
        const val TIME_END_KEY = "end";
    }
}
