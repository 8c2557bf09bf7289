/*
 * Decodes a JSON object into two optional cursor strings and a list of places; keys absent from
 * the JSON decode as null or an empty list.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class ListPlacesByCategoryResponse(
    val cursor: String? = null,
    @SerialName("first_cursor") val firstCursor: String? = null,
    @JsonNames("items", "steps") val items: List<ListPlacesResponse> = emptyList()
)
