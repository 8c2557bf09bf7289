/*
 * Event request that carries an optional Data payload under the data key.
 */
package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

class TrackEventRequest constructor(
    eventName: String,
    @SerializedName("data") val data: Data?
) : BaseEventRequest(eventName)
