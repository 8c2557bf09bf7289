/*
 * A flag as parsed by Gson from a response, where @Expose marks the fields for Gson instances that
 * exclude unannotated fields; both values are copied into a new Realm flag.
 */
package com.steps.app.steps.v3.domain.model.notification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationTargetFlagsResponse(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("value") val value: Boolean
) {
    fun toNotificationFlagRealm(): NotificationTargetFlagsRealm {

        return NotificationTargetFlagsRealm(
            name = name,
            value = value
        )
    }
}
