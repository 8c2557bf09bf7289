/*
 * Gson fills this response from the JSON keys color and image_id. toNotificationBigIconRealm
 * replaces either missing value with an empty string, because the Realm fields cannot hold null.
 */
package com.steps.app.steps.v3.domain.model.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationBigIconResponse(
    @SerializedName("color") @Expose val color: String?,
    @SerializedName("image_id") @Expose val imageId: String?
) {
    fun toNotificationBigIconRealm(): NotificationBigIconRealm {
        return NotificationBigIconRealm(
            color = if (color == null) "" else color,
            imageId = if (imageId == null) "" else imageId
        )
    }
}
