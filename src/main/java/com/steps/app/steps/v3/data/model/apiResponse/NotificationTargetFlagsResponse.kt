/*
 * Decodes one named boolean flag from JSON and copies its name and value, by position, into a UI
 * NotificationTargetFlags.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.notification.NotificationTargetFlags
import kotlinx.serialization.Serializable

@Serializable
data class NotificationTargetFlagsResponse(
    val name: String,
    val value: Boolean
){
    fun toNotificationFlag() = NotificationTargetFlags(
        name, value
    )
}
