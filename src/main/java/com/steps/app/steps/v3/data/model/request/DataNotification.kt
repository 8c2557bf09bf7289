/*
 * Serializable request payload holding an optional notification id, serialized under the key
 * notification_id.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataNotification(
    @SerialName("notification_id") val notificationId: String? = null,
)
