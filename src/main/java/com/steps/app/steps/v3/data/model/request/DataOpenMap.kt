/*
 * Serializable request payload naming a map by id, together with a reason string; both fields are
 * required.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataOpenMap(
    val reason: String,
    @SerialName("map_id") val mapId: String,
) {
    /**
     * Reason values defined for the reason field, which itself still accepts any string.
     */
    companion object {
        const val REASON_FROM_NOTIFICATION = "from_push_notification"
        const val REASON_FROM_SEARCH_SCREEN = "from_search_screen"
        const val REASON_FROM_LINK = "from_link"
    }
}
