/*
 * Notification text pair. Title and body are both optional and default to null.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PushNotification(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("body") val body: String? = null
)
