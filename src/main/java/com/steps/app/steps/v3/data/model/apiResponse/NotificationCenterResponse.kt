/*
 * Serializable notification-center entry, with the id read from "_id" or "id", that toNotification
 * converts, nested notification included, into the UI NotificationCenter.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.notification.NotificationCenter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class NotificationCenterResponse(
    @JsonNames("_id", "id")
    val id: String,
    @SerialName("created_at")
    val createdAt: Long,
    val notification: NotificationResponse,
    val type: String? = null
) {


    /**
     * activeVisibility comes from the caller, not the JSON, and a missing type becomes an empty
     * string.
     */
    fun toNotification(activeVisibility: Boolean = false): NotificationCenter {
        return NotificationCenter(
            id,
            createdAt,
            this.notification.toNotification(),
            activeVisibility,
            this.type ?: ""
        )
    }
}
