/*
 * Decoded steps list payload: steps, cards, a total count, optional paging and search cursors, and
 * named boolean flags.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import java.util.ArrayList
import java.util.HashMap

/**
 * Steps, cards and total_results have no defaults, so decoding fails if any is absent.
 */
@Serializable
data class StepsListResponse(
    val steps: ArrayList<StepResponse>,
    val cards: ArrayList<StepListCardResponse>,
    val cursor: String? = null,
    @SerialName("total_results")
    val totalResult: Int,
    @SerialName("map_flags")
    val mapFlags: HashMap<String,Boolean>? = null,
    @SerialName("search_cursor")
    val searchCursor : String? = null
)
