/*
 * Event request whose data field carries a DataFlags payload, which may be null.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class EventFlagsRequest(
    eventName: String,
    @SerializedName("data")
    val data: DataFlags?
) : BaseEventRequest(eventName)
