/*
 * Gson model for a context-based search whose top-level JSON keys vary with the search context.
 * One list is filled from whichever general, recommend or map key is present, while separate
 * nullable lists hold map, step, tagging and category results.
 */
package com.steps.app.steps.v3.domain.model.apiResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.steps.app.steps.v3.domain.model.search.MentionResponse
import com.steps.app.steps.v3.domain.model.search.SearchResponse

/**
 * result accepts any of its listed keys; if several appear, Gson keeps the last one parsed.
 */
class SearchByContextResponse constructor(
    @field:Expose
    @SerializedName(
        "GENERAL_SEARCH_ALL", alternate = [
            "RECOMMEND", "RECOMMEND_MAP", "MAP", "MAP_ADD_STEP_ADDRESS", "MAP_ADD_STEP",
            "SUGGESTED_PLACES_BY_ADDRESS"
        ]
    )
    val result: List<SearchResponse>,
    @field:Expose
    @SerializedName("GENERAL_SEARCH_MAPS")
    val generalSearchMaps: List<SearchResponse>?,
    @field:Expose
    @SerializedName("GENERAL_SEARCH_STEPS")
    val generalSearchSteps: List<SearchResponse>?,
    @field:Expose
    @SerializedName(
        "TAGGING_USER", alternate = ["TAGGING_LOCATION"]
    )
    val tagging: List<MentionResponse>?,
    @field:Expose
    @SerializedName("GENERAL_SEARCH_CATEGORIES")
    val categories: List<SearchCategoryResponse>?
)
