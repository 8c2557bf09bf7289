/*
 * Deserializable notification payload whose title and body each arrive as a list of text segments.
 * toNotificationContent maps every segment through toNotificationContentText, keeping list order,
 * and builds the UI NotificationContent.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.ui.model.notification.NotificationContent
import com.steps.app.steps.v3.ui.model.notification.NotificationContentText
import kotlinx.serialization.Serializable

@Serializable
data class NotificationContentResponse (
    val body: List<NotificationContentTextResponse>,
    val title: List<NotificationContentTextResponse>
)
{
    fun toNotificationContent (): NotificationContent {
        val notificationBody: MutableList<NotificationContentText> = mutableListOf()
        val notificationTitle: MutableList<NotificationContentText> = mutableListOf()

        body.forEach { bodyResponse ->
            notificationBody.add(bodyResponse.toNotificationContentText())
        }
        title.forEach { titleResponse ->
            notificationTitle.add(titleResponse.toNotificationContentText())
        }

        // Arguments are positional, body first and then title; both lists share one type, so the
        // compiler would not catch the two being swapped.
        return NotificationContent(
            notificationBody,
            notificationTitle
        )
    }
}
