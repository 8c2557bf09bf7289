/*
 * Gson-mapped top-level insight payload that groups several metric blocks, the map info and the
 * interval info, each under its own JSON key. Every property is nullable and defaults to null, so
 * a missing key leaves only that block null.
 */
package com.steps.app.steps.v3.domain.model.insight

import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.data.model.apiResponse.MapInfoResponse

/**
 * Four keys (interactions, map_views, new_members, new_steps_count) share InteractionsResponse.
 */
class InsightResponse(
    @SerializedName("interactions")
    val interactionsResponse: InteractionsResponse? = null,

    @SerializedName("map_info")
    val mapInfoResponse: MapInfoResponse? = null,

    @SerializedName("map_views")
    val mapViewsResponse: InteractionsResponse? = null,

    @SerializedName("new_members")
    val newMembersResponse: InteractionsResponse? = null,

    @SerializedName("new_steps_count")
    val newStepsResponse: InteractionsResponse? = null,

    @SerializedName("insights_info")
    val insightInfo: InsightInfoResponse? = null
)
