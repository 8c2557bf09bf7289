/*
 * Event request for a read notification, with its DataNotification payload under data.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class ReadNotificationBody(
    eventName: String,
    @SerializedName("data")
    val data: DataNotification
) : BaseEventRequest(eventName)
