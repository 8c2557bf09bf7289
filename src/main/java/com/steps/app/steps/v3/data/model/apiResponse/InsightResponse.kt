/*
 * Decodes an insights payload with kotlinx.serialization; each JSON section maps by SerialName and
 * stays null when absent.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Map views, new members and new steps count reuse the interactions shape of a value plus change
 * percent.
 */
@Serializable
data class InsightResponse(
    @SerialName("interactions")
    val interactionsResponse: InteractionsResponse? = null,
    @SerialName("map_info")
    val mapInfoResponse: MapInfoResponse? = null,
    @SerialName("map_views")
    val mapViewsResponse: InteractionsResponse? = null,
    @SerialName("new_members")
    val newMembersResponse: InteractionsResponse? = null,
    @SerialName("new_steps_count")
    val newStepsResponse: InteractionsResponse? = null,
    @SerialName("insights_info")
    val insightInfo: InsightInfoResponse? = null
)
