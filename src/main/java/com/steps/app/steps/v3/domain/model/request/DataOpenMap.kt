/*
 * Payload for a map-open event that pairs the opened map id with the reason it was opened. Both
 * fields are required.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class DataOpenMap(
    @SerializedName("reason")
    val reason: String,
    @SerializedName("map_id")
    val mapId: String
) {
    /**
     * Allowed reason values. REASON_FROM_NOTIFICATION writes from_push_notification.
     */
    companion object {
        const val REASON_FROM_LINK = "from_link"
        const val REASON_FROM_STEP_PROFILE = "from_step_profile"
        const val REASON_FROM_SEARCH_SCREEN = "from_search_screen"
        const val REASON_FROM_NOTIFICATION = "from_push_notification"
    }
}
