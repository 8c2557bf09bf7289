/*
 * Event request whose data payload holds a single step id and may be null.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class StepEventRequest constructor(
    eventName: String,
    @SerializedName("data") val data: StepIdData?
) : BaseEventRequest(eventName)
