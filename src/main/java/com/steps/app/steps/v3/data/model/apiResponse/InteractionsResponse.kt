/*
 * Holds a count and its percent change; missing keys decode to zero.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InteractionsResponse(
    @SerialName("change_percent")
    val changePercent: Double = 0.0,
    val value: Int = 0
)
