/*
 * Gson response body pairing the recent_activity object with an untyped result value.
 */
package com.steps.app.steps.v3.domain.model.activities

import com.google.gson.annotations.SerializedName

class HandleActivityResponseBody(
    @SerializedName("recent_activity")
    val recentActivity: ActivityResponse?,
    var result: Any?
)
