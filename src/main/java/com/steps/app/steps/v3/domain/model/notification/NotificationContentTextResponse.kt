/*
 * Maps one notification text entry from the JSON payload to its Realm form, replacing a missing
 * text with an empty string.
 */
package com.steps.app.steps.v3.domain.model.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationContentTextResponse(
    @Expose
    @SerializedName("text")
    val text: String?,
    @Expose
    @SerializedName("title_type")
    val titleType: String
) {

    fun toNotificationContentTextRealm() = NotificationContentTextRealm(
        text ?: "",
        titleType
    )
}
