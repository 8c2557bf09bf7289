/*
 * Wraps the identify-element items from JSON and converts them all to the Room counterpart.
 */
package com.steps.app.steps.v3.data.model.apiResponse

import com.steps.app.steps.v3.data.model.room.GfIdentifyElementsRoom
import kotlinx.serialization.Serializable

@Serializable
data class GfIdentifyElementsResponse(
    val items: List<GfIdentifyElementItemResponse>? = null,
) {
     /**
      * A missing or null items list yields an empty Room list.
      */
     fun toRoom(): GfIdentifyElementsRoom{
        return GfIdentifyElementsRoom(
            items?.map { it.toRoom() } ?: emptyList()
        )
    }
}
