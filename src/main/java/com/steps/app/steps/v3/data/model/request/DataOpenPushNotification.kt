/*
 * Serializable request payload carrying a required notification id, unlike DataNotification, where
 * the id is optional.
 */
package com.steps.app.steps.v3.data.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataOpenPushNotification(
    @SerialName("notification_id") val notificationId: String,
)
