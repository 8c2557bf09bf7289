/*
 * Decodes place results whose list can arrive under either an items or a steps key; a missing
 * cursor decodes as null and a missing list as empty.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class ListPlacesByMapResponse(
    val cursor: String? = null,
    @SerialName("first_cursor") val firstCursor: String? = null,
    @JsonNames("items", "steps") val items: List<ListPlacesResponse> = emptyList()
)
