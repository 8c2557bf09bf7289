/*
 * Serializable root of a response that lists maps; every field defaults to null, so keys absent
 * from the JSON still decode.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MapsResponseRoot(
    val cursor: String? = null,
    val message: String? = null,
    @SerialName("total_results") val totalResults: Int? = null,
    val maps: ArrayList<STMapResponse>? = null
)
