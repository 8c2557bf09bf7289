/*
 * Decodes search results sent under context-specific uppercase keys; each field defaults to null
 * when its key is absent.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class SearchByContextResponse(
    @JsonNames(
        "GENERAL_SEARCH_ALL",
        "RECOMMEND",
        "RECOMMEND_MAP",
        "MAP",
        "MAP_ADD_STEP_ADDRESS",
        "MAP_ADD_STEP",
        "SUGGESTED_PLACES_BY_ADDRESS"
    )
    val result: List<SearchResponse>? = null,
    @SerialName("GENERAL_SEARCH_MAPS")
    val generalSearchMaps: List<SearchResponse>? = null,
    @SerialName("GENERAL_SEARCH_STEPS")
    val generalSearchSteps: List<SearchResponse>? = null,
    @JsonNames("TAGGING_USER", "TAGGING_LOCATION")
    val tagging: List<MentionResponse>? = null,
    @SerialName("GENERAL_SEARCH_CATEGORIES")
    val categories: List<SearchCategoryResponse>? = null,
)
