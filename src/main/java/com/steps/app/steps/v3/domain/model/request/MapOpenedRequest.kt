package com.steps.app.steps.v3.domain.model.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes it as {"event_name": ..., "data": {"reason", "map_id"}}.
 */
class MapOpenedRequest(
    eventName: String,
    @SerializedName("data")
    val data: DataOpenMap
) : BaseEventRequest(eventName)
