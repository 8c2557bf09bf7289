/*
 * Payload carrying an optional notification id, written under the key notification_id.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class DataNotification(
        @SerializedName("notification_id")
        val notificationId: String? = null
)
