/*
 * Event request with a user id; that property has no SerializedName, so Gson writes it as userId.
 */
package com.steps.app.steps.v3.domain.model.request

class TrackActivitiesOpenRequest constructor(
    eventName: String,
    val userId: String
) : BaseEventRequest(eventName)
