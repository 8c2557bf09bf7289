/*
 * Holds the target of a notification as decoded from the API by kotlinx.serialization, with every
 * field optional, and turns it into the UI-side NotificationTarget.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.notification.NotificationTarget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class NotificationTargetResponse(
    @SerialName("step_id")
    val stepId: String? = null,
    @SerialName("post_id")
    val postId: String? = null,
    @SerialName("map_id")
    val mapId: String? = null,
    @SerialName("user_id")
    val userId: String? = null,
    val type: String? = null,
    val flags: List<NotificationTargetFlagsResponse>? = null,
    @SerialName("root_parent_post_id")
    val rootPostId: String? = null
) {
    /**
     * Replaces each missing string with an empty one and a missing flags list with an empty list,
     * so every value passed to NotificationTarget is non-null; each flag is converted through
     * toNotificationFlag.
     */
    fun toNotificationTarget(): NotificationTarget {
        return NotificationTarget(
            stepId = stepId ?: "",
            type = type ?: "",
            flags = flags?.map { it.toNotificationFlag() } ?: emptyList(),
            postId = postId ?: "",
            mapId = mapId ?: "",
            userId = userId ?: "",
            rootPostId = rootPostId ?: ""
        )
    }
}
