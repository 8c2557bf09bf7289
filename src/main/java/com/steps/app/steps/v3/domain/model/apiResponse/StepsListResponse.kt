/*
 * Gson model for one page of a steps list: the steps, cards, two cursor strings, a total result
 * count and a map of named boolean map flags.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.step.StepResponse

/**
 * totalResult is a primitive Int, so a missing total_results key leaves it 0.
 */
class StepsListResponse(
    @field:Expose
    @field:SerializedName("steps")
    val steps: ArrayList<StepResponse>,

    @field:Expose
    @field:SerializedName("cards")
    val cards: ArrayList<StepListCardResponse>,

    @field:Expose
    @field:SerializedName("cursor")
    val cursor: String?,
    @field:Expose
    @field:SerializedName("total_results")
    val totalResult: Int,
    @field:Expose
    @field:SerializedName("map_flags")
    val mapFlags: HashMap<String, Boolean>?,
    @field:Expose
    @field:SerializedName("search_cursor")
    val searchCursor: String?
)
